/*
 * Opens the About screen when its view is clicked, building the intent from the application
 * context held in GammaCalc and starting it through the GammaCalc instance passed in.
 */
package alsavia.gammacalc;

import android.content.Intent;
import android.view.View;

/***********************************************************************
 * Click Listener for About Button on main window
 ***********************************************************************/
final class AboutClickListener implements View.OnClickListener {
    private GammaCalc calc;

    AboutClickListener(GammaCalc ca) {
        calc = ca;
    }

    @Override
    public final void onClick(View v) {
        Intent I = new Intent(GammaCalc.appContext, About.class);
        calc.startActivity(I);
    }
}
