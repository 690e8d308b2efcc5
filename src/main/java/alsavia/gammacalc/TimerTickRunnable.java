/*
 * Runs one tick of the exposure countdown. It compares the deadline in
 * ExposureTime.lastTimerMillis with the current time; while time remains and the timer runs, it
 * posts exposureTime.updateRunnable again and shows the remaining whole seconds. Once the deadline
 * passes it resets the button and display and posts a notification.
 */
package alsavia.gammacalc;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

final class TimerTickRunnable implements Runnable {
	private ExposureTime exposureTime;

	TimerTickRunnable(ExposureTime exposureTime) {
		this.exposureTime = exposureTime;
	}

	public final void run() {
		long milis=ExposureTime.lastTimerMillis-System.currentTimeMillis();
		if (milis>0) {
			// When the timer was stopped nothing is posted again, which ends the tick chain.
			if (ExposureTime.timerRunning) {
				if (milis>1000) {
					// Delaying by the sub-second remainder plus 100 ms lands the next tick just
					// past a second boundary; 3450 ms left gives a 550 ms delay.
					exposureTime.handler.postDelayed(exposureTime.updateRunnable, (milis%1000)+100);
				} else {
					exposureTime.handler.postDelayed(exposureTime.updateRunnable, milis+100);
				}
				// Rounds up, so 3450 ms shows 4 and 1 ms shows 1.
				int t=(int)((milis+999)/1000);
				ExposureTime.timerView.setText(String.format(" %d ", t));
			}
		} else {
				ExposureTime.timerButton.setText("Start timer");
				ExposureTime.timerView.setText(String.format(" %d ", ExposureTime.timeSeconds));
				NotificationManager mNotificationManager = (NotificationManager) exposureTime.getSystemService(
			                            Context.NOTIFICATION_SERVICE);
				long[] patroon = {100,100,200,300};
				Context context = exposureTime.getApplicationContext();
				Intent intent = new Intent(context, ExposureTime.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				PendingIntent contentIntent = PendingIntent.getActivity(exposureTime, 0, intent, 0);
				Notification notification = new Notification.Builder(context).setSmallIcon(R.drawable.icon)
						.setTicker(exposureTime.getString(R.string.timerexpired)).setWhen(System.currentTimeMillis())
						.setVibrate(patroon).setDefaults(Notification.DEFAULT_ALL)
						.setContentTitle(exposureTime.getString(R.string.timerexpired))
						.setContentText(exposureTime.getString(R.string.timerexpired)).setContentIntent(contentIntent).build();
				mNotificationManager.notify(1, notification);
		}
	}
}
