/*
 * Opens the RfactorTable activity from the ExposureTime screen when the view is clicked, with that
 * activity as the context.
 */
package alsavia.gammacalc;

import android.content.Intent;
import android.view.View;

final class RfactorTableClickListener implements View.OnClickListener {
	private ExposureTime exposureTime;

	RfactorTableClickListener(ExposureTime exposureTime) {
		this.exposureTime = exposureTime;
	}

	public final void onClick(View v) {
		Intent in = new Intent(exposureTime, RfactorTable.class);
		exposureTime.startActivity(in);
	}
}
