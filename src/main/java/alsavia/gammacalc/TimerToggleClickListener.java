/*
 * Starts or stops the exposure countdown depending on the timer button's current text, sharing the
 * deadline and running flag with TimerTickRunnable through ExposureTime's static fields.
 */
package alsavia.gammacalc;

import android.view.View;

final class TimerToggleClickListener implements View.OnClickListener {
	private ExposureTime exposureTime;

	TimerToggleClickListener(ExposureTime exposureTime) {
		this.exposureTime = exposureTime;
	}

	public final void onClick(View v) {
		String t=ExposureTime.timerButton.getText().toString();
		if (t.compareToIgnoreCase("Stop timer")==0) {
			ExposureTime.timerButton.setText("Start timer");
			ExposureTime.timerRunning=false;
			ExposureTime.timerView.setText(String.format(" %d ", ExposureTime.timeSeconds));
		} else {
			ExposureTime.timerButton.setText("Stop timer");
			ExposureTime.timerRunning=true;
			// The deadline lies timeSeconds from now, and the first tick is posted one second
			// later.
			ExposureTime.lastTimerMillis=System.currentTimeMillis()+(ExposureTime.timeSeconds*1000);
			ExposureTime.timerView.setText(String.format(" %d ", ExposureTime.timeSeconds));
			exposureTime.handler.postDelayed(exposureTime.updateRunnable, 1000);
		}
	}
}
