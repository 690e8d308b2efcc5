/*
 * On click, saves whether the Pro screen's checkbox is ticked under the HW_PREF_PRO key in the
 * default shared preferences, then closes that screen. commit writes synchronously, so the value
 * is stored before finish runs and is there when the previous screen resumes.
 */
package alsavia.gammacalc;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

/***********************************************************************
 * Click Listener: stores the pro setting and closes the screen
 ***********************************************************************/
final class ProCheckListener implements View.OnClickListener {
    private Pro proc;

    ProCheckListener(Pro p) {
        proc = p;
    }

    @Override
    public final void onClick(View v) {
        boolean bEnable = proc.proCheckBox.isChecked();
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(proc.getApplicationContext());
        SharedPreferences.Editor editPrefs = settings.edit();
        editPrefs.putBoolean("HW_PREF_PRO", bEnable);
        editPrefs.commit();
        proc.finish();
    }
}
