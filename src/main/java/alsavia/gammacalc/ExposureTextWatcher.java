/*
 * Calls clearResult on the ExposureTime it was built with each time the watched text changes; the
 * before-change and after-change callbacks do nothing.
 */
package alsavia.gammacalc;

import android.text.Editable;
import android.text.TextWatcher;

final class ExposureTextWatcher implements TextWatcher { 
	private ExposureTime time; 

	ExposureTextWatcher(ExposureTime t) {
		super();
		time = t;
	}
	
	@Override
    public final void afterTextChanged(Editable ed) 
    {
    }
    
	@Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) 
    {
    }
     
	@Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) 
    {
        time.clearResult();
    }     
}
