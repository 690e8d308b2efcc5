package alsavia.gammacalc;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Only onTextChanged acts; the before and after callbacks are left empty.
 */
final class DecayTextWatcher implements TextWatcher { 
	private Decay decay; 

	DecayTextWatcher(Decay r) {
		super();
		decay = r;
	}
	
	@Override
    public final void afterTextChanged(Editable ed) 
    {
    }
    
	@Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) 
    {
    }

/**
 * Update the display when the text changes, unless the curie field holds only a decimal point.
 */
	@Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) 
    {
	   	// Whichever field fired, only the curie field is checked for a lone ".".
	   	if (!Decay.currieOriginalEdit.getText().toString().equals(".")) decay.updateDisplay();
    }     
}
