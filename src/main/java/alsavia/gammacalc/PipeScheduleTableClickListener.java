/*
 * Opens the PipeScheduleTable activity from the GammaCalc screen when the view is clicked, using
 * GammaCalc.appContext for the intent.
 */
package alsavia.gammacalc;

import android.content.Intent;
import android.view.View;

final class PipeScheduleTableClickListener implements View.OnClickListener {
	private GammaCalc gammaCalc;

	PipeScheduleTableClickListener(GammaCalc gammaCalc) {
		this.gammaCalc = gammaCalc;
	}

	public final void onClick(View v) {
		gammaCalc.startActivity(new Intent(GammaCalc.appContext,
				PipeScheduleTable.class));
	}
}
