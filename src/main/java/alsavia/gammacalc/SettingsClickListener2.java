package alsavia.gammacalc;

import android.content.Intent;
import android.view.View;

/**
 * Implementation of the {@link android.view.View.OnClickListener} to handle user clicks
 * from the appropriate controls.
 *
 */
final class SettingsClickListener2 implements View.OnClickListener {
	private ExposureTime time; 
	
	SettingsClickListener2(ExposureTime t) {
		super();
		time = t;
	}

	@Override
	public final void onClick(View v) {
        // Opens Instellingen, whose onPause commits the weld reinforcement that the exposure
        // listeners read.
        Intent nextScreen = new Intent(time, Instellingen.class);
        time.startActivity(nextScreen);
	}
}
