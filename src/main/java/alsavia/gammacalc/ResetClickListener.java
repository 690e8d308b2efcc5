package alsavia.gammacalc;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {
	private ExposureTime exposureTime;

	ResetClickListener(ExposureTime exposureTime) {
		this.exposureTime = exposureTime;
	}

	/**
	 * showValues runs between two readValues calls, so calculate uses the values read
	 * after the display refresh.
	 */
	public final void onClick(View v) {
        ExposureTime.readValues();
        ExposureTime.showValues();
        ExposureTime.readValues();
        exposureTime.calculate();
	}
}
