package alsavia.gammacalc;

import android.view.View;

/**
 * Implementation of the {@link android.view.View.OnClickListener} to handle user clicks
 * from the appropriate controls.
 *
 */
final class CalcBClickListener implements View.OnClickListener {
	private UG ug; 

	CalcBClickListener(UG c) {
		super();
		ug = c;

	}
	
	/**
	 * Check for clicks
	 */
	@Override
	public final void onClick(View v) {
		// Forwards every click to calculateB, which reads F, a and Ug and writes b.
		ug.calculateB();
	}
}
