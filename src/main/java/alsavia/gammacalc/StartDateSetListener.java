package alsavia.gammacalc;

import android.app.DatePickerDialog;
import android.text.format.DateFormat;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Implementation of the {@link android.app.DatePickerDialog.OnDateSetListener} to handle user clicks
 * from the appropriate controls.
 *
 */
final class StartDateSetListener implements DatePickerDialog.OnDateSetListener {
	private Decay decay;

	StartDateSetListener(Decay r) {
		super();
		decay = r;
	}

	/**
	 * Get the new date
	 */
	@Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    	// update the calendar value
    	Decay.dateOriginal.set(Calendar.YEAR, year);
    	// monthOfYear is zero-based like Calendar.MONTH, so it is stored without adjustment.
    	Decay.dateOriginal.set(Calendar.MONTH, monthOfYear);
    	Decay.dateOriginal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

    	// The deprecated constructor counts years from 1900 and months from 0, hence year-1900.
    	@SuppressWarnings("deprecation")
		Date date = new Date(year-1900, monthOfYear, dayOfMonth);
    	String text = (String) DateFormat.format("dd MMMM yyyy",date);
    	Decay.dateOriginalButton.setText(text);
		// Runs after both the Calendar and the button text change, so the display sees the new
		// start date.
		decay.updateDisplay();
	}
}
