/*
 * Opens the UG activity when the view is clicked, started through the GammaCalc activity with
 * GammaCalc.appContext.
 */
package alsavia.gammacalc;

import android.content.Intent;
import android.view.View;

final class UgClickListener implements View.OnClickListener {
	private GammaCalc gammaCalc;

	UgClickListener(GammaCalc gammaCalc) {
		this.gammaCalc = gammaCalc;
	}

	public final void onClick(View v) {
		gammaCalc.startActivity(new Intent(GammaCalc.appContext, UG.class));
	}
}
