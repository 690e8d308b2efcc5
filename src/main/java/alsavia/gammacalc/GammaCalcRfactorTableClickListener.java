/*
 * Opens the RfactorTable activity from the GammaCalc screen when the view is clicked, building the
 * intent with GammaCalc.appContext.
 */
package alsavia.gammacalc;

import android.content.Intent;
import android.view.View;

final class GammaCalcRfactorTableClickListener implements View.OnClickListener {
	private GammaCalc gammaCalc;

	GammaCalcRfactorTableClickListener(GammaCalc gammaCalc) {
		this.gammaCalc = gammaCalc;
	}

	public final void onClick(View v) {
		gammaCalc.startActivity(new Intent(GammaCalc.appContext, RfactorTable.class));
	}
}
