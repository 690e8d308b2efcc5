/*
 * Settings screen with four spinners (thickness unit, distance unit, source, material) and a weld
 * reinforcement field. onCreate loads their values from the default shared preferences and onPause
 * writes them back. Spinner entries are added in id order starting at 0, so each saved position
 * equals the LabelItem id. The keys HW_PREF_DIKTE, HW_PREF_AFSTAND, HW_PREF_SOURCE,
 * HW_PREF_MATERRIAL and GC_PREF_WELDREINFORCEMENT must match in both methods. The weld value is
 * also read by the exposure listeners.
 */
package alsavia.gammacalc;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity from which the user can change application settings 
 *
 */
public class Instellingen extends Activity {
	/**
	 * These are static, so onPause reads the views of the most recently created instance; each
	 * onCreate reassigns them.
	 */
	private static Spinner thicknessSpinner;
	private static Spinner distanceSpinner;
	private static Spinner sourceSpinner;
	private static Spinner materialSpinner;
	private static EditText weldField;
	/**
	 * It is set in onCreate and used again by onPause to get an editor.
	 */
	private SharedPreferences prefs;
	
    /**
     * Initializes the activity.
     * 
     * @param savedInstanceState The saved instance state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instellingen);
        
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(
				        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
      
        thicknessSpinner = (Spinner)findViewById(R.id.spnDikte);
        distanceSpinner = (Spinner)findViewById(R.id.spnAfstand);
        weldField = (EditText)findViewById(R.id.editWeld);
        sourceSpinner = (Spinner)findViewById(R.id.spnSource);
        materialSpinner = (Spinner)findViewById(R.id.spnMaterial);
        
        // Initialize thickness spinner
		List<LabelItem> list = new ArrayList<LabelItem>();
		// List order fixes the spinner positions: millimeter is position 0 and inch is position 1,
		// which matches what onPause stores from getSelectedItemPosition.
		list.add(new LabelItem(this, 0L, "millimeter"));
		list.add(new LabelItem(this, 1L, "inch"));
		ArrayAdapter<LabelItem> dataAdapter = new ArrayAdapter<LabelItem>(this,
				android.R.layout.simple_spinner_item, list);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		thicknessSpinner.setAdapter(dataAdapter);

        // Initialize distance spinner
		list = new ArrayList<LabelItem>();
		list.add(new LabelItem(this, 0L, "meter"));
        list.add(new LabelItem(this, 1L, "inch"));
		list.add(new LabelItem(this, 2L, "foot"));
		dataAdapter = new ArrayAdapter<LabelItem>(this, android.R.layout.simple_spinner_item, list);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		distanceSpinner.setAdapter(dataAdapter);

        // Initialize source spinner
		list = new ArrayList<LabelItem>();
		list.add(new LabelItem(this, 0L, "Iridium-192"));
		list.add(new LabelItem(this, 1L, "Selinium-75"));
		list.add(new LabelItem(this, 2L, "Cobalt-60"));
		dataAdapter = new ArrayAdapter<LabelItem>(this, android.R.layout.simple_spinner_item, list);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sourceSpinner.setAdapter(dataAdapter);

        // Initialize material spinner
		list = new ArrayList<LabelItem>();
		list.add(new LabelItem(this, 0L, "Steel"));
		list.add(new LabelItem(this, 1L, "Concrete"));
		list.add(new LabelItem(this, 2L, "Tungsten"));
		list.add(new LabelItem(this, 3L, "Lead"));
		dataAdapter = new ArrayAdapter<LabelItem>(this, android.R.layout.simple_spinner_item, list);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		materialSpinner.setAdapter(dataAdapter);
		
	    prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());               

	    int selectedThickness, selectedDistance;
		// When the thickness label reads 'dikte' default to millimeter and meter, otherwise to inch
        if (getString(R.string.dikte).compareToIgnoreCase("dikte") != 0) {
    		// Here the string resource is something other than dikte, so with no saved value both
    		// spinners start at position 1, inch.
    		selectedThickness = prefs.getInt("HW_PREF_DIKTE", 1); 
    		selectedDistance = prefs.getInt("HW_PREF_AFSTAND", 1);   		
        }
        else {
    		selectedThickness = prefs.getInt("HW_PREF_DIKTE", 0); 
    		selectedDistance = prefs.getInt("HW_PREF_AFSTAND", 0);               	
        }
        
		thicknessSpinner.setSelection(selectedThickness);
		distanceSpinner.setSelection(selectedDistance);
        
		int selectedSource = prefs.getInt("HW_PREF_SOURCE", 0); 
		// The key is spelled HW_PREF_MATERRIAL here and in onPause, so both must change together.
		int selectedMaterial = prefs.getInt("HW_PREF_MATERRIAL", 0);
		sourceSpinner.setSelection(selectedSource);
		materialSpinner.setSelection(selectedMaterial);
		
		float weldReinforcement = prefs.getFloat("GC_PREF_WELDREINFORCEMENT", 0.125F); 
        // Three decimals with commas swapped for dots, so the default 0.125 shows as 0.125 in
        // every locale.
        weldField.setText(String.format("%.3f", weldReinforcement).replaceAll(",", "."));	
    }
    
    /**
     * Stores preferences before pausing
     */
    @Override
    public void onPause() {
        // Write the preferences back to disk
        SharedPreferences.Editor editor = prefs.edit();
        
		// Positions are stored rather than labels, so reordering the lists in onCreate changes
		// what a saved value means.
		int selectedThickness = thicknessSpinner.getSelectedItemPosition();
        editor.putInt("HW_PREF_DIKTE", selectedThickness);

		int selectedDistance = distanceSpinner.getSelectedItemPosition();
        editor.putInt("HW_PREF_AFSTAND", selectedDistance);

		int selectedSource = sourceSpinner.getSelectedItemPosition();
        editor.putInt("HW_PREF_SOURCE", selectedSource);

       	int selectedMaterial = materialSpinner.getSelectedItemPosition();
        editor.putInt("HW_PREF_MATERRIAL", selectedMaterial);
                
        // An empty field or a lone decimal mark stores 0. Commas become dots first, so "0,5" is
        // stored as 0.5.
        float weldReinforcement = 0;
        String weld = weldField.getText().toString().replaceAll(",", ".");
        if (weld.length() > 0 && !weld.equalsIgnoreCase("."))
        	weldReinforcement = Float.valueOf(weld);
	    editor.putFloat("GC_PREF_WELDREINFORCEMENT", weldReinforcement);
	    // commit writes to storage synchronously and returns only when it is done.
	    editor.commit();
	    
        super.onPause();
    }

	/**
	 * Adds nothing to the base behaviour; values are loaded in onCreate, not here, so they are
	 * read once per instance.
	 */
	@Override
	public void onResume() {        
		super.onResume();
	}
    
    /** 
     *  Default option when saving state
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // No extra state is put into the bundle.
        super.onSaveInstanceState(outState);
    }
}
