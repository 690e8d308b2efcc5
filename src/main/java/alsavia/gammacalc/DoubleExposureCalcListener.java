/*
 * Fills the exposure screen's thickness and distance fields from the schedule option picked in the
 * spinner, then closes the dialog. Both the wall thickness and the stored weld reinforcement
 * preference are counted twice. The option's inch values are converted to the unit chosen for each
 * field.
 */
package alsavia.gammacalc;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

/**
 * Implementation of the {@link android.view.View.OnClickListener} to handle user clicks
 * from the appropriate controls.
 *
 */
final class DoubleExposureCalcListener implements View.OnClickListener {
	private ExposureTime time; 
	
	DoubleExposureCalcListener(ExposureTime t) {
		super();
		time = t;
	}

	@Override
	public final void onClick(View v) {
		ExposureOption option = (ExposureOption) ExposureTime.scheduleSpinner.getSelectedItem();		
	    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(time.getApplicationContext());        
	    
		double weldReinforcement = prefs.getFloat("GC_PREF_WELDREINFORCEMENT", 0.125F);
		
		// Fill the thickness and distance fields in the selected units, thickness doubled
		switch(ExposureTime.thicknessUnit) {
			// Multiplying by 25.4 turns inches into millimetres: a reinforcement of 0.125 and a
			// wall of 0.5 give (0.125 + 0.5) * 2 * 25.4 = 31.75. A unit other than 0 or 1 leaves
			// thickness as it was.
			case 0:
				ExposureTime.thickness = weldReinforcement * 2.0 * 25.4 + 
						option.thicknessInches * 2.0 * 25.4;
				break;
			case 1:
				ExposureTime.thickness = weldReinforcement * 2.0 + option.thicknessInches * 2.0;
				break;
		}
		switch(ExposureTime.distanceUnit) {
			// Distance starts in inches: it is divided by 39.3701 for metres, by 12 for feet, and
			// unit 1 keeps the inches.
			case 0:
				ExposureTime.distance = option.distanceInches / 39.3701; 
				break;
			case 1:
				ExposureTime.distance = option.distanceInches;
				break;
			case 2:
				ExposureTime.distance = option.distanceInches / 12.0;
				break;
		}		
		
		ExposureTime.thicknessEdit.setText(String.format(ExposureTime.thicknessFormat, ExposureTime.thickness).replaceAll(",", "."));
		ExposureTime.distanceEdit.setText(String.format(ExposureTime.distanceFormat, ExposureTime.distance).replaceAll(",", "."));
		ExposureTime.alertDialog.dismiss();
    }
}
