/*
 * Fills the exposure screen's thickness and distance fields from the selected schedule option for
 * a single wall, then closes the dialog. Thickness is the wall plus the stored weld reinforcement
 * preference, which defaults to 0.125. It is converted from inches to the chosen thickness unit.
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
final class ExposureCalcListener implements View.OnClickListener {
	private ExposureTime time; 
	
	ExposureCalcListener(ExposureTime t) {
		super();
		time = t;
	}

	@Override
	public final void onClick(View v) {
		// This cast requires scheduleSpinner to hold ExposureOption items.
		ExposureOption option = (ExposureOption) ExposureTime.scheduleSpinner.getSelectedItem();		
	    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(time.getApplicationContext());        
	    
		double weldReinforcement = prefs.getFloat("GC_PREF_WELDREINFORCEMENT", 0.125F);
		
		// Fill the thickness and distance fields in the selected units
		switch(ExposureTime.thicknessUnit) {
			// Multiplying by 25.4 turns inches into millimetres: a reinforcement of 0.125 and a
			// wall of 0.5 give 0.625 * 25.4 = 15.875.
			case 0:
				ExposureTime.thickness = weldReinforcement * 25.4 + option.thicknessInches * 25.4;
				break;
			case 1:
				ExposureTime.thickness = weldReinforcement + option.thicknessInches;
				break;
		}
		switch(ExposureTime.distanceUnit) {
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
		// Only the shown text is halved, while ExposureTime.distance keeps the full value. So 10
		// inches in unit 1 stores 10 but shows half of that.
		ExposureTime.distanceEdit.setText(String.format(ExposureTime.distanceFormat, (ExposureTime.distance / 2.0)).replaceAll(",", "."));
		ExposureTime.alertDialog.dismiss();
    }
}
