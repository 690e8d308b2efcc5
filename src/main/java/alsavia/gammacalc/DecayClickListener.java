/*
 * Opens the Decay activity when the view is clicked, started through the GammaCalc activity with
 * GammaCalc.appContext.
 */
package alsavia.gammacalc;

import android.content.Intent;
import android.view.View;

final class DecayClickListener implements View.OnClickListener {
	private GammaCalc gammaCalc;

	DecayClickListener(GammaCalc gammaCalc) {
		this.gammaCalc = gammaCalc;
	}

	public final void onClick(View v) {
		gammaCalc.startActivity(new Intent(GammaCalc.appContext, Decay.class));
	}
}
