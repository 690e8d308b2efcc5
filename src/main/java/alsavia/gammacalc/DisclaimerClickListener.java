/*
 * Opens the Disclaimer screen when its view is clicked, building the intent from the application
 * context held in GammaCalc and starting it through the GammaCalc instance passed in.
 */
package alsavia.gammacalc;

import android.content.Intent;
import android.view.View;

/***********************************************************************
 * Click Listener for Disclaimer Button on main window
 ***********************************************************************/
final class DisclaimerClickListener implements View.OnClickListener {
    private GammaCalc calc;

    DisclaimerClickListener(GammaCalc ca) {
        calc = ca;
    }

    @Override
    public final void onClick(View v) {
        Intent I = new Intent(GammaCalc.appContext, Disclaimer.class);
        calc.startActivity(I);
    }
}
