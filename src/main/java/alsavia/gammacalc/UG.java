/*
 * Solves Ug = F*b/a for whichever of a, b or Ug the user asks for, with three buttons that each
 * call one calculate method. Each calculate method first reparses its three input fields through
 * the update helpers, which also rewrite those fields in a fixed decimal format. It then divides
 * only when the divisor is positive. The four values live in static fields shared with onPause,
 * which saves them to preferences, and with onResume, which restores them and refills the fields.
 */
package alsavia.gammacalc;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

/**
 * Activity from which the user can calculate one of the following values:
 * Ug=(F*b)/a, a=(F*b)/Ug or b=(Ug*a)/F
 *
 */
public class UG extends Activity {
	private static EditText fField;
	private static EditText aField;
	private static EditText bField;
	private static EditText ugField;
	private static Button calcAButton;
	private static Button calcBButton;
	private static Button calcUgButton;
	/**
	 * These are parsed from floats and saved as floats, so a computed double result loses
	 * precision once it passes through preferences.
	 */
	private static double fValue = 0;
	private static double aValue = 0;
	private static double bValue = 0;
	private static double ugValue = 0;
	private final View.OnClickListener calcAListener = new CalcAClickListener(this);
	private final View.OnClickListener calcBListener = new CalcBClickListener(this);
	private final View.OnClickListener calcUgListener = new CalcUgClickListener(this);
	
    /**
     * Initializes the activity.
     * 
     * @param savedInstanceState The saved instance state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ug);
        
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(
		        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
      
        fField = (EditText)findViewById(R.id.edtF);
        aField = (EditText)findViewById(R.id.edta);
        bField = (EditText)findViewById(R.id.edtb);
        ugField = (EditText)findViewById(R.id.edtUG);
        
        calcAButton = (Button)findViewById(R.id.btna);
        calcAButton.setOnClickListener(calcAListener);
        calcBButton = (Button)findViewById(R.id.btnb);
        calcBButton.setOnClickListener(calcBListener);
        calcUgButton = (Button)findViewById(R.id.btnUG);
        calcUgButton.setOnClickListener(calcUgListener);
    }
    
    /**
     * Stores preferences before pausing
     */
    @Override
    public void onPause() {
    	// Saves the static values rather than the field text, so digits typed since the last
    	// calculation or resume are not saved.
    	super.onPause();
        // Write the preferences back to disk
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        
        editor.putFloat("GC_PREF_UG_F", (float) fValue);
        editor.putFloat("GC_PREF_UG_A", (float) aValue);
        editor.putFloat("GC_PREF_UG_B", (float) bValue);
         
        editor.putFloat("GC_PREF_UG_UG", (float) ugValue);
	    editor.commit();
    }

    /**
     * Restores preferences when resuming.
     */
    @Override
    public void onResume() {
    	super.onResume();
    	
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());        

    	// Missing keys give 0.0. Ug is shown with four decimals and the others with three, so 0.4
    	// for Ug shows as 0.4000.
    	fValue = prefs.getFloat("GC_PREF_UG_F", 0.0f); 
        fField.setText(String.format("%.3f", fValue).replaceAll(",", "."));
    	aValue = prefs.getFloat("GC_PREF_UG_A", 0.0f); 
        aField.setText(String.format("%.3f", aValue).replaceAll(",", "."));
    	bValue = prefs.getFloat("GC_PREF_UG_B", 0.0f); 
        bField.setText(String.format("%.3f", bValue).replaceAll(",", "."));
    	ugValue = prefs.getFloat("GC_PREF_UG_UG", 0.0f); 
        ugField.setText(String.format("%.4f", ugValue).replaceAll(",", "."));
    }
    
    /**
     * Commas become dots, so an entry like 2,5 parses as 2.5 and the field is rewritten as 2.500.
     * An empty field or a lone dot gives 0.
     */
    private static void updateF() {
		String strField = fField.getText().toString().replaceAll(",", ".");
		if (strField.length() > 0 && !strField.equalsIgnoreCase(".")) 
			fValue = Float.valueOf(strField);
        else fValue = 0;
        fField.setText(String.format("%.3f", fValue).replaceAll(",", "."));
    }
    
    private static void updateA() {
		String strField = aField.getText().toString().replaceAll(",", ".");
		if (strField.length() > 0 && !strField.equalsIgnoreCase(".")) 
			aValue = Float.valueOf(strField);
        else aValue = 0;
        aField.setText(String.format("%.3f", aValue).replaceAll(",", "."));
    }
    
    private static void updateB() {
		String strField = bField.getText().toString().replaceAll(",", ".");
		if (strField.length() > 0 && !strField.equalsIgnoreCase(".")) 
			bValue = Float.valueOf(strField);
        else bValue = 0;
        bField.setText(String.format("%.3f", bValue).replaceAll(",", "."));
    }
    
    /**
     * Works like updateF but uses four decimals, matching how Ug is shown everywhere else.
     */
    private static void updateUg() {
		String strField = ugField.getText().toString().replaceAll(",", ".");
		if (strField.length() > 0 && !strField.equalsIgnoreCase(".")) 
			ugValue = Float.valueOf(strField);
        else ugValue = 0;
        ugField.setText(String.format("%.4f", ugValue).replaceAll(",", "."));
    }
    
    /**
     * Asks the input method manager to hide the soft keyboard for the window of each of the four
     * fields.
     */
    private void hideKeyboard() {
        InputMethodManager inputMgr = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMgr.hideSoftInputFromWindow(fField.getWindowToken(), 0);
        inputMgr.hideSoftInputFromWindow(aField.getWindowToken(), 0);
        inputMgr.hideSoftInputFromWindow(bField.getWindowToken(), 0);
        inputMgr.hideSoftInputFromWindow(ugField.getWindowToken(), 0);
    }

    /**
     * Refreshes F, b and Ug, then computes a = F*b/Ug; for example F=2, b=10, Ug=0.4 gives
     * a=50.000. If Ug is not above 0, no division happens and the field shows 0.
     */
    public final void calculateA() {
    	updateF();
        updateB();
        updateUg();

		if (ugValue > 0) {
			aValue = (fValue * bValue) / ugValue;
			aField.setText(String.format("%.3f", aValue).replaceAll(",", "."));
		}
		else aField.setText("0");
		
		hideKeyboard();
   }
    
    /**
     * Computes b = Ug*a/F, guarded on F; F=2, a=50, Ug=0.4 gives 10.000.
     */
    public final void calculateB() {
       	updateF();
        updateA();
        updateUg();

		if (fValue > 0) {
			bValue = (ugValue * aValue) / fValue;
			bField.setText(String.format("%.3f", bValue).replaceAll(",", "."));
		}
		else bField.setText("0");

		hideKeyboard();
   }
    
    /**
     * Computes Ug = F*b/a, guarded on a and shown to four decimals; F=2, b=10, a=50 gives 0.4000.
     */
    public final void calculateUg() {
        updateF();
        updateA();
        updateB();

		if (aValue > 0) {
			ugValue = (fValue * bValue) / aValue;
			ugField.setText(String.format("%.4f", ugValue).replaceAll(",", "."));
		}
		else ugField.setText("0");

		hideKeyboard();
   }
}
