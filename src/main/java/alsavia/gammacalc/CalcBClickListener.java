package alsavia.gammacalc;

import android.view.View;

/**
 * Implementation of the {@link android.view.View.OnClickListener} to handle user clicks
 * from the appropriate controls.
 *
 */
final class CalcBClickListener implements View.OnClickListener {
	private UG calcBListener; 

	CalcBClickListener(UG c) {
		super();
		calcBListener = c;

	}
	
	/**
	 * Check for clicks
	 */
	@Override
	public final void onClick(View v) {
		// Forwards every click to calculateB, which reads F, a and Ug and writes b.
		calcBListener.calculateB();
	}
}
