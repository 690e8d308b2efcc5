package alsavia.gammacalc;

import android.view.View;

/**
 * Implementation of the {@link android.view.View.OnClickListener} to handle user clicks
 * from the appropriate controls.
 *
 */
final class ExposureCancelListener implements View.OnClickListener {
	/**
	 * The activity argument is ignored; the dialog is reached through the static
	 * ExposureTime.alertDialog.
	 */
	@SuppressWarnings("unused")
	ExposureCancelListener(ExposureTime t) {
		super();
	}

	@Override
    public final void onClick(View v) {
		ExposureTime.alertDialog.dismiss();
    }
}
