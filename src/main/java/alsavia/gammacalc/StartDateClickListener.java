package alsavia.gammacalc;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * Implementation of the {@link android.view.View.OnClickListener} to handle user clicks
 * from the appropriate controls.
 *
 */
final class StartDateClickListener implements View.OnClickListener {
	/**
	 * Each click opens a new dialog that starts on the stored start date.
	 */
	private Decay decay; 

	StartDateClickListener(Decay r) {
		super();
		decay = r;
	}

	/**
	 * Check for clicks on the calendar button
	 */
	@Override
    public final void onClick(View v) {
		// Get the current date from the calendar.
        int year = Decay.dateOriginal.get(Calendar.YEAR);
        // MONTH is zero-based, which matches what DatePickerDialog expects, so it is passed
        // unchanged.
        int month = Decay.dateOriginal.get(Calendar.MONTH);
        int day = Decay.dateOriginal.get(Calendar.DAY_OF_MONTH);

        // Build date dialog.
        (new DatePickerDialog(decay, decay.dateOriginalSetListener, year, month, day)).show();
	}
}
