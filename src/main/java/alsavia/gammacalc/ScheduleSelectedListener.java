/*
 * Handles a schedule chosen in the schedule spinner by remembering its index and showing single-
 * and double-wall thickness hints in the pipe dialog.
 */
package alsavia.gammacalc;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;

public final class ScheduleSelectedListener implements AdapterView.OnItemSelectedListener {
	private ExposureTime exposureTime;

	public ScheduleSelectedListener(ExposureTime exposureTime) {
		this.exposureTime = exposureTime;
	}

	// Als op een van de items in de selector geklikt wordt
    public final void onItemSelected(AdapterView parent, View view, int pos, long id) {
        ExposureOption schedule=(ExposureOption)ExposureTime.scheduleSpinner.getSelectedItem();
        ExposureTime.lastScheduleIndex=schedule.scheduleIndex;
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(exposureTime.getApplicationContext());
        // The weld reinforcement comes from default shared preferences, 0.125 inch when unset; a
        // base of 0.250 then gives single 0.375 and double 0.750.
        double reinf_wall=sharedPref.getFloat("GC_PREF_WELDREINFORCEMENT", 0.125f);
        // Commas are replaced by dots so a locale with a decimal comma still shows dots.
        ExposureTime.singleHintView.setText((String.format("Single: %.3f + %.3f = %.3f Inch",schedule.baseThickness,reinf_wall,schedule.baseThickness+reinf_wall).replaceAll(",", ".")));
        ExposureTime.doubleHintView.setText((String.format("Double: 2 * (%.3f + %.3f) = %.3f Inch",schedule.baseThickness,reinf_wall,(schedule.baseThickness*2.0)+(reinf_wall*2.0)).replaceAll(",", ".")));
    }

    public final void onNothingSelected(AdapterView parent) {
    }
}
