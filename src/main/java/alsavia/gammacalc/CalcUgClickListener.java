package alsavia.gammacalc;

import android.view.View;

/**
 * Implementation of the {@link android.view.View.OnClickListener} to handle user clicks
 * from the appropriate controls.
 *
 */
final class CalcUgClickListener implements View.OnClickListener {
	private UG ug; 

	CalcUgClickListener(UG c) {
		super();
		ug = c;

	}
	
	/**
	 * Check for clicks on the calculate button
	 */
	@Override
	public final void onClick(View v) {
		// Forwards every click to calculateUg, which reads F, a and b and writes Ug.
		ug.calculateUg();
	}
}
