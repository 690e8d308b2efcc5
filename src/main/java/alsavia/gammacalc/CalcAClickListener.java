package alsavia.gammacalc;

import android.view.View;

/**
 * Implementation of the {@link android.view.View.OnClickListener} to handle user clicks
 * from the appropriate controls.
 *
 */
final class CalcAClickListener implements View.OnClickListener {
	private UG calcAListener; 

	CalcAClickListener(UG c) {
		super();
		calcAListener = c;

	}
	
	/**
	 * Check for clicks
	 */
	@Override
	public final void onClick(View v) {
		// Forwards every click to calculateA, which reads F, b and Ug and writes a.
		calcAListener.calculateA();
	}
}
