/*
 * Computes how far a radioactive source's activity has decayed between two chosen dates. onCreate
 * sets both calendars to today's midnight, fills the source spinner and wires the listeners;
 * onResume then restores the last source, dates and starting value from shared preferences, and
 * onPause stores them again. The static updateDisplay refreshes both date buttons and recalculates
 * the new value from state kept in static fields, so it can be called without an instance but only
 * after onCreate has assigned those fields, which are null until then.
 */
package alsavia.gammacalc;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Voor berekenen van vermindering durende x dagen
 */
public class Decay extends Activity {
    /* Vastleggen of ontvangen waarden */
    static Calendar dateOriginal = null;
    static Calendar dateNew = null;
    static Button dateOriginalButton;
    static Button dateNewButton;
    private static Spinner sourceSpinner;
    /**
     * currieOriginal is refreshed from the edit text on every updateDisplay call and loaded from
     * preferences in onResume; currieNew only holds the last calculated result.
     */
    private static double currieOriginal = 0;
    private static double currieNew = 0;
    static EditText currieOriginalEdit;
    private static EditText currieNewEdit;
    /**
     * These listeners are built with this activity when the instance is created, before onCreate
     * runs; onCreate attaches the click listeners to the date buttons, and the two set listeners
     * are left package-visible.
     */
    private final View.OnClickListener dateOriginalClickListener = new StartDateClickListener(this);
    DatePickerDialog.OnDateSetListener dateOriginalSetListener = new StartDateSetListener(this);
    private final View.OnClickListener dateNewClickListener = new EndDateClickListener(this);
    DatePickerDialog.OnDateSetListener dateNewSetListener = new EndDateSetListener(this);

    /*****************************************************************************
     * Updates the date buttons and the calculated measurement
     ****************************************************************************/
    public static void updateDisplay() {
        // Format maken voor de originele datum
        int year = dateOriginal.get(Calendar.YEAR);
        int month = dateOriginal.get(Calendar.MONTH);
        int day = dateOriginal.get(Calendar.DAY_OF_MONTH);
        // Date's deprecated constructor counts years from 1900 and months from 0 like Calendar, so
        // a Calendar year Y is passed as Y - 1900 and the month goes through unchanged.
        String str = (String) DateFormat.format("dd MMMM yyyy", new Date(year - 1900, month, day));

        // Knopje tonen
        dateOriginalButton.setText(str);

        // Format maken voor de nieuwe datum
        year = dateNew.get(Calendar.YEAR);
        month = dateNew.get(Calendar.MONTH);
        day = dateNew.get(Calendar.DAY_OF_MONTH);
        str = (String) DateFormat.format("dd MMMM yyyy", new Date(year - 1900, month, day));

        // Knopje tonen
        dateNewButton.setText(str);

        // Check of originele Currie in edittext nu is aangepast
        String s = currieOriginalEdit.getText().toString().replaceAll(",", ".");
        // Commas become dots so either decimal separator parses, e.g. "1,5" gives 1.5; an empty
        // field or a lone dot is taken as 0 rather than being passed to Float.valueOf.
        if (s.length() > 0 && !s.equalsIgnoreCase(".")) {
            // The text is parsed as a float and widened to double, so the value carries float
            // precision.
            currieOriginal = Float.valueOf(s);
        } else {
            currieOriginal = 0;
        }

        // Haal halveringstijd (dagen) op voor gekozen bron
        double halflife = 0;
        // Positions 0 to 6 match the order in which onCreate adds the sources to the spinner, so
        // that list and these cases must change together.
        switch (sourceSpinner.getSelectedItemPosition()) {
            case 0:
                // With a half-life of 74, a gap of 74 days gives 100 / 2^(74/74) = 50.00 in the
                // calculation below, 148 days gives 25.00, and a new date before the original
                // makes the exponent negative, so the value grows.
                halflife = 74.0;
                break;
            case 1:
                halflife = 119.779;
                break;
            case 2:
                halflife = 1924.55;
                break;
            case 3:
                halflife = 12045.0;
                break;
            case 4:
                halflife = 32.0;
                break;
            case 5:
                halflife = 129.0;
                break;
            case 6:
                halflife = 242.0;
                break;
            default:
                halflife = 0.0;
                break;
        }

        // Bereken aantal dagen, met milliseconden is niets mee; the offsets make them local days,
        // also across a change to or from summer time
        long startdate = (dateOriginal.getTimeInMillis() + dateOriginal.get(Calendar.ZONE_OFFSET)
                + dateOriginal.get(Calendar.DST_OFFSET)) / DateUtils.DAY_IN_MILLIS;
        // Example: in a zone one hour ahead of UTC, local midnight is 23:00 UTC on the previous
        // day; adding the one-hour ZONE_OFFSET lands on an exact day boundary, so integer division
        // yields the local day number, and in summer DST_OFFSET adds the extra hour the same way.
        long enddate = (dateNew.getTimeInMillis() + dateNew.get(Calendar.ZONE_OFFSET)
                + dateNew.get(Calendar.DST_OFFSET)) / DateUtils.DAY_IN_MILLIS;
        // Equal dates give 0, and dates one day apart give 1.
        int diff = (int) (enddate - startdate);

        // Bereken
        currieNew = currieOriginal / Math.pow(2, (double) diff / halflife);

        // Zet Currie nieuw in edittext
        currieNewEdit.setText(
                String.format("%.2f", currieNew).replaceAll(",", "."));
    }

    /*****************************************************************************
     * On creation of this activity
     ****************************************************************************/
    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.decay);

        // Zorg dat keyboard pas verschijnt als Ik er op klik
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Maak datums
        dateOriginal = Calendar.getInstance();
        // Both calendars start at today's local midnight so the day arithmetic in updateDisplay
        // works on whole days; onResume may then replace them with stored times.
        dateOriginal.set(Calendar.HOUR_OF_DAY, 0);
        dateOriginal.set(Calendar.MINUTE, 0);
        dateOriginal.set(Calendar.SECOND, 0);
        dateOriginal.set(Calendar.MILLISECOND, 0);
        dateNew = Calendar.getInstance();
        dateNew.set(Calendar.HOUR_OF_DAY, 0);
        dateNew.set(Calendar.MINUTE, 0);
        dateNew.set(Calendar.SECOND, 0);
        dateNew.set(Calendar.MILLISECOND, 0);

        // Vul Spinner
        sourceSpinner = (Spinner) findViewById(R.id.spnSource);
        // Each label's position in this list is the index that updateDisplay switches on and that
        // onPause stores.
        List<LabelItem2> list = new ArrayList<LabelItem2>();
        list.add(new LabelItem2(this, 0, "Iridium-192"));
        list.add(new LabelItem2(this, 1, "Selenium-75"));
        list.add(new LabelItem2(this, 2, "Cobalt-60"));
        list.add(new LabelItem2(this, 3, "Cesium-137"));
        list.add(new LabelItem2(this, 4, "Ytterbium-169"));
        list.add(new LabelItem2(this, 5, "Thulium-170"));
        list.add(new LabelItem2(this, 6, "Gadolinium-153"));
        ArrayAdapter<LabelItem2> adapter = new ArrayAdapter<LabelItem2>(this, android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sourceSpinner.setAdapter(adapter);
        sourceSpinner.setOnItemSelectedListener(new DecaySelectionListener(this));

        // Edittext voor currie originele meting
        DecayTextWatcher tw = new DecayTextWatcher(this);
        currieOriginalEdit = (EditText) findViewById(R.id.edtCurrieOriginal);
        currieOriginalEdit.addTextChangedListener(tw);
        currieNewEdit = (EditText) findViewById(R.id.edtCurrieNew);

        // Capture our button from layout
        dateOriginalButton = (Button) findViewById(R.id.btnDateOriginal);
        // Add a click listener to show calendar
        dateOriginalButton.setOnClickListener(dateOriginalClickListener);

        // Capture our button from layout
        dateNewButton = (Button) findViewById(R.id.btnDateNew);
        // Add a click listener to show calendar
        dateNewButton.setOnClickListener(dateNewClickListener);

        // Initialize date
        updateDisplay();
    } // oncreate

    /*****************************************************************************
     * onPause, waarden opslaan
     ****************************************************************************/
    @Override
    public void onPause() {
        super.onPause();

        // Store last values used
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editPrefs = prefs.edit();
        // The source is stored by spinner position and the dates as epoch milliseconds; the
        // starting value is narrowed to float because SharedPreferences has no double type.
        editPrefs.putInt("GC_PREF_DECAYSOURCE", sourceSpinner.getSelectedItemPosition());
        editPrefs.putLong("GC_PREF_DECAY_NEWDATE", dateNew.getTimeInMillis());
        editPrefs.putLong("GC_PREF_DECAY_ORGDATE", dateOriginal.getTimeInMillis());
        editPrefs.putFloat("GC_PREF_CURRIE_ORG", (float)currieOriginal);
        // commit writes synchronously, so the values are on disk before the activity can be
        // stopped.
        editPrefs.commit();
    } // onPause

    /*****************************************************************************
     * onResume, waarden ophalen
     ****************************************************************************/
    @Override
    public void onResume() {
        super.onResume();

        // Restore preferences
        long lDate;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int iLastSource = prefs.getInt("GC_PREF_DECAYSOURCE", 0);
        // onResume also runs right after onCreate, so stored values replace the fresh defaults; a
        // missing key selects source 0.
        sourceSpinner.setSelection(iLastSource);
        lDate = prefs.getLong("GC_PREF_DECAY_ORGDATE", 0);
        // A missing date reads as 0 and leaves the calendar at the midnight set in onCreate.
        if (lDate > 0) {
            dateOriginal.setTimeInMillis(lDate);
        }
        lDate = prefs.getLong("GC_PREF_DECAY_NEWDATE", 0);
        if (lDate > 0) {
            dateNew.setTimeInMillis(lDate);
        }
        currieOriginal = prefs.getFloat("GC_PREF_CURRIE_ORG", 0f);
        // String.format uses the default locale, which may write a decimal comma; it is turned
        // back into a dot so the text matches what updateDisplay parses.
        currieOriginalEdit.setText(String.format("%.2f", currieOriginal).replaceAll(",", "."));

        // (Re)initialize
        updateDisplay();
    } // Resume

} // Class
