/*
 * Main menu activity. On creation it shows its layout, appends the installed version name to the
 * title, publishes the application context in a static field, and attaches one listener to each of
 * eight layout panels. Each listener is created with this activity while the object is built,
 * before onCreate runs. Last, it opens the Pro activity unless the HW_PREF_PRO preference is true,
 * and this check runs on every onCreate, not only the first.
 */
package alsavia.gammacalc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Class that creates the main window from which all other dialogs are called
 *
 */
public class GammaCalc extends Activity {
    /**
     * Each onCreate reassigns these fields from the layout it has just inflated.
     */
    private LinearLayout button1;
    private LinearLayout button2;
    private LinearLayout button3;
    private LinearLayout button4;
    private LinearLayout button5;
    private LinearLayout button6;
    private LinearLayout button7;
    private LinearLayout button8;
    /**
     * These are built during object construction, before onCreate, and are final, so each panel
     * gets the same listener object for the life of this activity instance.
     */
    private final View.OnClickListener button1Listener = new ExposureTimeClickListener(this);
    private final View.OnClickListener button2Listener = new UgClickListener(this);
    private final View.OnClickListener button3Listener = new DecayClickListener(this);
    private final View.OnClickListener button4Listener = new GammaCalcRfactorTableClickListener(this);
    private final View.OnClickListener button5Listener = new PipeScheduleTableClickListener(this);
    private final View.OnClickListener button6Listener = new SettingsClickListener(this);
    private final View.OnClickListener button7Listener = new AboutClickListener(this);
    private final View.OnClickListener button8Listener = new DisclaimerClickListener(this);
    
    /**
     * Null until the first onCreate runs, then the application context, which holds no screen.
     */
    public static Context appContext; 
    
    /** Called when the activity is first created. 
     * 
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gammacalc);

    	// setTitle sits inside the try, so if the package lookup fails the title is left unchanged
    	// and the app name is not appended either.
    	try {
			PackageInfo pi = getPackageManager().getPackageInfo(getApplicationInfo().packageName, 0);
	    	setTitle(getString(R.string.app_name) + " v" + pi.versionName);
		} catch (PackageManager.NameNotFoundException e) { /* version number will not be added */ }

    	// This is set after the title and before the Pro launch, which builds its Intent from
    	// appContext.
    	appContext = getApplicationContext();

        // findViewById must run after setContentView; otherwise it returns null and
        // setOnClickListener fails.
        button1 = (LinearLayout)findViewById(R.id.btn1);
        button1.setOnClickListener(button1Listener);
        button2 = (LinearLayout)findViewById(R.id.btn2);
        button2.setOnClickListener(button2Listener);
        button3 = (LinearLayout)findViewById(R.id.btn3);
        button3.setOnClickListener(button3Listener);
        button4 = (LinearLayout)findViewById(R.id.btn4);
        button4.setOnClickListener(button4Listener);
        button5 = (LinearLayout)findViewById(R.id.btn5);
        button5.setOnClickListener(button5Listener);
        button6 = (LinearLayout)findViewById(R.id.btn6);
        button6.setOnClickListener(button6Listener);
        button7 = (LinearLayout)findViewById(R.id.btn7);
        button7.setOnClickListener(button7Listener);
        button8 = (LinearLayout)findViewById(R.id.btn8);
        button8.setOnClickListener(button8Listener);
        
    	// Launch the Pro activity as long as HW_PREF_PRO is not set
    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The preference defaults to false, so when no value is stored the Pro screen opens on top
        // of this one.
        if (!prefs.getBoolean("HW_PREF_PRO", false)) {
        	Intent nextScreen = new Intent(appContext, Pro.class);
        	startActivity(nextScreen);
        }

        
    }
}
