package alsavia.gammacalc;

import android.view.View;
import android.widget.AdapterView;

/**
 * Class to handle the system call back when the user has selected an item from a spinner
 *
 */
public final class DecaySelectionListener implements AdapterView.OnItemSelectedListener {
	private Decay decay;
	
	/**
	 * Constructor
	 */
	public DecaySelectionListener(Decay r) {
		super();
		decay = r;
	}
	
    /**
     * User has selected something from the spinner
     */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view,
            int pos, long id) {
		// Recalculates on every selection, including the one a spinner reports when it is first
		// laid out.
		decay.updateDisplay();    	
	}
		
	/**
	 * User has selected nothing from the spinner
	 */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
      // Do nothing.
	}
}
