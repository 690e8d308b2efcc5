package alsavia.gammacalc;

import android.view.View;

/**
 * Implementation of the {@link android.view.View.OnClickListener} to handle user clicks
 * from the appropriate controls.
 *
 */
final class CalcAClickListener implements View.OnClickListener {
	private UG ug; 

	CalcAClickListener(UG c) {
		super();
		ug = c;

	}
	
	/**
	 * Check for clicks
	 */
	@Override
	public final void onClick(View v) {
		// Forwards every click to calculateA, which reads F, b and Ug and writes a.
		ug.calculateA();
	}
}
