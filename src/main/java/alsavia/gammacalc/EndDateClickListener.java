package alsavia.gammacalc;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * Implementation of the {@link android.view.View.OnClickListener} to handle user clicks
 * from the appropriate controls.
 *
 */
final class EndDateClickListener implements View.OnClickListener {
	/**
	 * Each click opens a new dialog that starts on the stored end date.
	 */
	private Decay decay; 

	EndDateClickListener(Decay r) {
		super();
		decay = r;
	}

	/**
	 * Check for clicks on the calendar button
	 */
	@Override
    public final void onClick(View v) {
		// Get the current date from the calendar.
        int year = Decay.dateNew.get(Calendar.YEAR);
        // MONTH is zero-based, which matches what DatePickerDialog expects, so it is passed
        // unchanged.
        int month = Decay.dateNew.get(Calendar.MONTH);
        int day = Decay.dateNew.get(Calendar.DAY_OF_MONTH);

        // Build date dialog.
        (new DatePickerDialog(decay, decay.dateNewSetListener, year, month, day)).show();
	}
}
