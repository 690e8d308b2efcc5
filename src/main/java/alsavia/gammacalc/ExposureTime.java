/*
 * Computes an exposure time in seconds from thickness, source strength, distance and an R factor,
 * for a source and a material picked by codes in the default SharedPreferences, and shows it in
 * seconds and as minutes and seconds. All state lives in static fields: the inputs, unit codes,
 * display formats and the views found in onCreate. The static helpers and package-visible fields
 * therefore work on one shared set of values for the whole process. onResume loads units and saved
 * values and converts the values when their stored unit differs from the current preference. It
 * then passes them through the edit fields with showValues and readValues and ends with calculate,
 * while onPause reads the fields and saves the values with the units they are in. initPipeSizes
 * builds, on its own, a table of pipe sizes, each holding its list of schedule entries.
 */
package alsavia.gammacalc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Deprecation warnings are suppressed for the whole class; it uses
 * android.preference.PreferenceManager, which the platform marks deprecated.
 */
@SuppressWarnings("deprecation")
public class ExposureTime extends Activity
{
    /**
     * These three listeners are package-visible, unlike the private ones below, so any class in
     * the package can read them; every listener is built with this activity passed in.
     */
    final View.OnClickListener singleClickListener = new ExposureCalcListener(this);
    final View.OnClickListener doubleClickListener = new DoubleExposureCalcListener(this);
    final View.OnClickListener cancelClickListener = new ExposureCancelListener(this);
    private final View.OnClickListener sourceMaterialClickListener = new SettingsClickListener2(this);
    private final View.OnClickListener helpThicknessClickListener = new PipeDialogClickListener(this);
    private final View.OnClickListener helpRClickListener = new RfactorTableClickListener(this);
    private final View.OnClickListener calculateClickListener = new ResetClickListener(this);
    private final View.OnClickListener timerClickListener = new TimerToggleClickListener(this);
    /**
     * The Handler is created with the activity, so it posts to the looper of the thread that
     * constructs the activity; updateRunnable is the tick task, also given this activity.
     */
    Handler handler = new Handler();
    Runnable updateRunnable = new TimerTickRunnable(this);

    // --- Variables
    static double thickness = 0;
    /**
     * Source strength is kept as typed and multiplied by the per-source factor in calculate; no
     * unit conversion ever touches it.
     */
    private static double sourceStrength = 0;
    static double distance = 0;
    private static double rFactor = 0;
    private static double timeResult = 0;
    /**
     * Whole seconds from the last calculate: the positive result truncated toward zero, or 0 when
     * the result was not positive.
     */
    static int timeSeconds = 0;

    // --- Labels
    private static String thicknessLabel = "";
    /**
     * Labels are rebuilt on every onResume from a string resource plus a unit suffix.
     */
    private static String distanceLabel = "";
    private static String rFactorLabel = "";
    /**
     * Format patterns are chosen in onResume to suit the unit, such as "%.1f" for millimetres and
     * "%.3f" for inches; because showValues writes with them and readValues reads the text back,
     * they also decide how far each value is rounded.
     */
    static String thicknessFormat = "";
    static String distanceFormat = "";
    private static String rFactorFormat = "";
    private static String sourceLabel = "";

    // --- Unit variables
    static int thicknessUnit = 1;
    /**
     * Unit codes as calculate reads them: thickness 0 is millimetres and 1 is inches; distance 0
     * is meters, 1 inches and 2 feet. Any other code leaves that converted input at 0 in
     * calculate.
     */
    static int distanceUnit = 1;
    /**
     * These hold the unit in which the static thickness and distance are currently expressed.
     * onResume compares them with the preference units and converts when they differ. Being
     * static, they outlive a single activity instance within the process; onPause stores them with
     * the values, so that a new process converts from the unit the saved values are in.
     */
    private static int lastThicknessUnit = 1;
    private static int lastDistanceUnit = 1;
    /**
     * Source code 0, 1 or 2 picks the source factor and label; material code 0 to 3 picks steel,
     * concrete, tungsten or lead. Both are reloaded from preferences on each onResume, and an
     * unknown code leaves the matching factor in calculate at 0.
     */
    private static int sourceType = 0;
    private static int materialType = 0;
    /**
     * Package-visible pipe and schedule selections; this class only initializes them to 0.
     */
    static int lastPipeIndex = 0, lastScheduleIndex = 0;

    // --- Views
    static EditText thicknessEdit, distanceEdit;
    /**
     * onCreate stores the views in static fields, so showValues, readValues and clearResult need
     * onCreate to have run before they are called.
     */
    private static EditText strengthEdit, rFactorEdit;
    private static TextView thicknessLabelView, distanceLabelView, rFactorLabelView, secondsView, minutesView;
    static TextView timerView, singleHintView, doubleHintView;
    private static TextView sourceMaterialView;
    /**
     * calculate shows timerButton only when it finds a positive time, and clearResult hides it
     * again.
     */
    static Button singleButton, doubleButton, cancelButton, timerButton;
    private static Button calculateButton, helpRButton, helpThicknessButton;
    static Spinner pipeSpinner, scheduleSpinner;
    
    // --- Pipe sizes & schedules
    static List pipeSizes;
    /**
     * One raw list per nominal size, filled by initPipeSizes and handed to the matching PipeItem
     * in pipeSizes.
     */
    private static List schedules2Inch, schedules3Inch, schedules4Inch, schedules6Inch, schedules8Inch, schedules10Inch;
    private static List schedules12Inch, schedules14Inch, schedules16Inch, schedules18Inch;
    private static List schedules20Inch, schedules24Inch, schedules30Inch;

    // --- Timer variables
    static long lastTimerMillis = 0;
    /**
     * Timer state shared with the package; this class only gives it its starting values.
     */
    static boolean timerRunning = false;

    // --- Dialogs
    static AlertDialog alertDialog;

    /**
     * Each call replaces every static list with new ones. Within each schedule list the index
     * passed equals the entry's position, and the first number rises with it, for example from
     * 0.065 to 0.436 in the 2 inch list. The second number repeats the figure in parentheses of
     * that size's PipeItem label, such as 2.375 for "2 (2.375)".
     */
    public final void initPipeSizes()
    {
        // --- 2 inch
        schedules2Inch = new ArrayList();
        // Arguments are this activity, the position, the schedule label, then the two numbers; one
        // label may join several names with commas, as in "40ST, 40S".
        schedules2Inch.add(new ExposureOption(this, 0,"5S", 0.065, 2.375));
        schedules2Inch.add(new ExposureOption(this, 1,"10S", 0.109, 2.375));
        schedules2Inch.add(new ExposureOption(this, 2,"40ST, 40S", 0.154, 2.375));
        schedules2Inch.add(new ExposureOption(this, 3,"80XS, 80S", 0.218, 2.375));
        schedules2Inch.add(new ExposureOption(this, 4,"160", 0.344, 2.375));
        schedules2Inch.add(new ExposureOption(this, 5, "XX", 0.436, 2.375));
        // --- 3 inch
        schedules3Inch = new ArrayList();
        schedules3Inch.add(new ExposureOption(this, 0,"5S", 0.083, 3.500));
        schedules3Inch.add(new ExposureOption(this, 1,"10S", 0.120, 3.500));
        schedules3Inch.add(new ExposureOption(this, 2,"40ST, 40S", 0.216, 3.500));
        schedules3Inch.add(new ExposureOption(this, 3,"80XS, 80S", 0.300, 3.500));
        schedules3Inch.add(new ExposureOption(this, 4,"160", 0.438, 3.500));
        schedules3Inch.add(new ExposureOption(this, 5,"XX", 0.600, 3.500));
        // --- 4 inch
        schedules4Inch = new ArrayList();
        schedules4Inch.add(new ExposureOption(this, 0,"5S", 0.083, 4.500));
        schedules4Inch.add(new ExposureOption(this, 1,"10S", 0.120, 4.500));
        schedules4Inch.add(new ExposureOption(this, 2,"40ST, 40S", 0.237, 4.500));
        schedules4Inch.add(new ExposureOption(this, 3,"80XS, 80S", 0.337, 4.500));
        schedules4Inch.add(new ExposureOption(this, 4,"120", 0.438, 4.500));
        schedules4Inch.add(new ExposureOption(this, 5,"160", 0.531, 4.500));
        schedules4Inch.add(new ExposureOption(this, 6,"XX", 0.674, 4.500));
        // --- 6 inch
        schedules6Inch = new ArrayList();
        schedules6Inch.add(new ExposureOption(this, 0,"5S", 0.109, 6.625));
        schedules6Inch.add(new ExposureOption(this, 1,"10S", 0.134, 6.625));
        schedules6Inch.add(new ExposureOption(this, 2,"40ST, 40S", 0.280, 6.625));
        schedules6Inch.add(new ExposureOption(this, 3,"80XS, 80S", 0.432, 6.625));
        schedules6Inch.add(new ExposureOption(this, 4,"120", 0.562, 6.625));
        schedules6Inch.add(new ExposureOption(this, 5,"160", 0.719, 6.625));
        schedules6Inch.add(new ExposureOption(this, 6,"XX", 0.864, 6.625));
        // --- 8 inch
        schedules8Inch = new ArrayList();
        schedules8Inch.add(new ExposureOption(this, 0,"5S", 0.109, 8.625));
        schedules8Inch.add(new ExposureOption(this, 1,"10S", 0.148, 8.625));
        schedules8Inch.add(new ExposureOption(this, 2,"20", 0.250, 8.625));
        schedules8Inch.add(new ExposureOption(this, 3,"30", 0.277, 8.625));
        schedules8Inch.add(new ExposureOption(this, 4,"40ST, 40S", 0.322, 8.625));
        schedules8Inch.add(new ExposureOption(this, 5,"60", 0.406, 8.625));
        schedules8Inch.add(new ExposureOption(this, 6,"80XS, 80S", 0.500, 8.625));
        schedules8Inch.add(new ExposureOption(this, 7,"100", 0.594, 8.625));
        schedules8Inch.add(new ExposureOption(this, 8,"120", 0.719, 8.625));
        schedules8Inch.add(new ExposureOption(this, 9,"140", 0.812, 8.625));
        schedules8Inch.add(new ExposureOption(this, 10,"XX", 0.875, 8.625));
        schedules8Inch.add(new ExposureOption(this, 11,"160", 0.906, 8.625));
        // --- 10 inch
        schedules10Inch = new ArrayList();
        schedules10Inch.add(new ExposureOption(this, 0,"5S", 0.134, 10.75));
        schedules10Inch.add(new ExposureOption(this, 1,"10S", 0.165, 10.75));
        schedules10Inch.add(new ExposureOption(this, 2,"20", 0.250, 10.75));
        schedules10Inch.add(new ExposureOption(this, 3,"30", 0.307, 10.75));
        schedules10Inch.add(new ExposureOption(this, 4,"40ST, 40S", 0.365, 10.75));
        schedules10Inch.add(new ExposureOption(this, 5,"60XS, 80S", 0.500, 10.75));
        schedules10Inch.add(new ExposureOption(this, 6,"80", 0.594, 10.75));
        schedules10Inch.add(new ExposureOption(this, 7,"100", 0.719, 10.75));
        schedules10Inch.add(new ExposureOption(this, 8,"120", 0.844, 10.75));
        schedules10Inch.add(new ExposureOption(this, 9,"140, SS", 1.000, 10.75));
        schedules10Inch.add(new ExposureOption(this, 10,"160", 1.125, 10.75));
        // --- 12 inch
        schedules12Inch = new ArrayList();
        schedules12Inch.add(new ExposureOption(this, 0,"5S", 0.156, 12.75));
        schedules12Inch.add(new ExposureOption(this, 1,"10S", 0.180, 12.75));
        schedules12Inch.add(new ExposureOption(this, 2,"20", 0.250, 12.75));
        schedules12Inch.add(new ExposureOption(this, 3,"30", 0.330, 12.75));
        schedules12Inch.add(new ExposureOption(this, 4,"ST, 40S", 0.375, 12.75));
        schedules12Inch.add(new ExposureOption(this, 5,"40", 0.406, 12.75));
        schedules12Inch.add(new ExposureOption(this, 6,"XS, 80S", 0.500, 12.75));
        schedules12Inch.add(new ExposureOption(this, 7,"60", 0.562, 12.75));
        schedules12Inch.add(new ExposureOption(this, 8,"80", 0.688, 12.75));
        schedules12Inch.add(new ExposureOption(this, 9,"100", 0.844, 12.75));
        schedules12Inch.add(new ExposureOption(this, 10,"120, XX", 1.000, 12.75));
        schedules12Inch.add(new ExposureOption(this, 11,"140", 1.125, 12.75));
        schedules12Inch.add(new ExposureOption(this, 12,"160", 1.312, 12.75));
        // --- 14 inch
        schedules14Inch = new ArrayList();
        schedules14Inch.add(new ExposureOption(this, 0,"5S", 0.156, 14));
        schedules14Inch.add(new ExposureOption(this, 1,"10S", 0.188, 14));
        schedules14Inch.add(new ExposureOption(this, 2,"10", 0.250, 14));
        schedules14Inch.add(new ExposureOption(this, 3,"20", 0.312, 14));
        schedules14Inch.add(new ExposureOption(this, 4,"30, ST", 0.375, 14));
        schedules14Inch.add(new ExposureOption(this, 5,"40", 0.438, 14));
        schedules14Inch.add(new ExposureOption(this, 6,"XS", 0.500, 14));
        schedules14Inch.add(new ExposureOption(this, 7,"60", 0.594, 14));
        schedules14Inch.add(new ExposureOption(this, 8,"80", 0.750, 14));
        schedules14Inch.add(new ExposureOption(this, 9,"100", 0.938, 14));
        schedules14Inch.add(new ExposureOption(this, 10,"120", 1.094, 14));
        schedules14Inch.add(new ExposureOption(this, 11,"140", 1.250, 14));
        schedules14Inch.add(new ExposureOption(this, 12,"160", 1.406, 14));
        // --- 16 inch
        schedules16Inch = new ArrayList();
        schedules16Inch.add(new ExposureOption(this, 0,"5S", 0.169, 16));
        schedules16Inch.add(new ExposureOption(this, 1,"10S", 0.188, 16));
        schedules16Inch.add(new ExposureOption(this, 2,"10", 0.250, 16));
        schedules16Inch.add(new ExposureOption(this, 3,"20", 0.312, 16));
        schedules16Inch.add(new ExposureOption(this, 4,"30, ST", 0.375, 16));
        schedules16Inch.add(new ExposureOption(this, 5,"40, XS", 0.500, 16));
        schedules16Inch.add(new ExposureOption(this, 6,"60", 0.656, 16));
        schedules16Inch.add(new ExposureOption(this, 7,"80", 0.844, 16));
        schedules16Inch.add(new ExposureOption(this, 8,"100", 1.031, 16));
        schedules16Inch.add(new ExposureOption(this, 9,"120", 1.219, 16));
        schedules16Inch.add(new ExposureOption(this, 10,"140", 1.438, 16));
        schedules16Inch.add(new ExposureOption(this, 11,"160", 1.594, 16));
        // --- 18 inch
        schedules18Inch = new ArrayList();
        schedules18Inch.add(new ExposureOption(this, 0,"5S", 0.165, 18));
        schedules18Inch.add(new ExposureOption(this, 1,"10S", 0.188, 18));
        schedules18Inch.add(new ExposureOption(this, 2,"10", 0.250, 18));
        schedules18Inch.add(new ExposureOption(this, 3,"20", 0.312, 18));
        schedules18Inch.add(new ExposureOption(this, 4,"ST", 0.375, 18));
        schedules18Inch.add(new ExposureOption(this, 5,"30", 0.438, 18));
        schedules18Inch.add(new ExposureOption(this, 6,"XS", 0.500, 18));
        schedules18Inch.add(new ExposureOption(this, 7,"40", 0.562, 18));
        schedules18Inch.add(new ExposureOption(this, 8,"60", 0.750, 18));
        schedules18Inch.add(new ExposureOption(this, 9,"80", 0.938, 18));
        schedules18Inch.add(new ExposureOption(this, 10,"100", 1.156, 18));
        schedules18Inch.add(new ExposureOption(this, 11,"120", 1.375, 18));
        schedules18Inch.add(new ExposureOption(this, 12,"140", 1.561, 18));
        schedules18Inch.add(new ExposureOption(this, 13,"160", 1.781, 18));
        // --- 20 inch
        schedules20Inch = new ArrayList();
        schedules20Inch.add(new ExposureOption(this, 0,"5S", 0.188, 20));
        schedules20Inch.add(new ExposureOption(this, 1,"10S", 0.218, 20));
        schedules20Inch.add(new ExposureOption(this, 2,"10", 0.250, 20));
        schedules20Inch.add(new ExposureOption(this, 3,"20, ST", 0.375, 20));
        schedules20Inch.add(new ExposureOption(this, 4,"30, XS", 0.500, 20));
        schedules20Inch.add(new ExposureOption(this, 5,"40", 0.594, 20));
        schedules20Inch.add(new ExposureOption(this, 6,"60", 0.812, 20));
        schedules20Inch.add(new ExposureOption(this, 7,"80", 1.031, 20));
        schedules20Inch.add(new ExposureOption(this, 8,"100", 1.281, 20));
        schedules20Inch.add(new ExposureOption(this, 9,"120", 1.500, 20));
        schedules20Inch.add(new ExposureOption(this, 10,"140", 1.750, 20));
        schedules20Inch.add(new ExposureOption(this, 11,"160", 1.969, 20));
        // --- 24 inch
        schedules24Inch = new ArrayList();
        schedules24Inch.add(new ExposureOption(this, 0,"5S", 0.218, 24));
        schedules24Inch.add(new ExposureOption(this, 1,"10, 10S", 0.250, 24));
        schedules24Inch.add(new ExposureOption(this, 2,"20, ST", 0.375, 24));
        schedules24Inch.add(new ExposureOption(this, 3,"XS", 0.500, 24));
        schedules24Inch.add(new ExposureOption(this, 4,"30", 0.562, 24));
        schedules24Inch.add(new ExposureOption(this, 5,"40", 0.688, 24));
        schedules24Inch.add(new ExposureOption(this, 6,"60", 0.969, 24));
        schedules24Inch.add(new ExposureOption(this, 7,"80", 1.219, 24));
        schedules24Inch.add(new ExposureOption(this, 8,"100", 1.531, 24));
        schedules24Inch.add(new ExposureOption(this, 9,"120", 1.812, 24));
        schedules24Inch.add(new ExposureOption(this, 10,"140", 2.062, 24));
        schedules24Inch.add(new ExposureOption(this, 11,"160", 2.344, 24));
        // --- 30 inch
        schedules30Inch = new ArrayList();
        schedules30Inch.add(new ExposureOption(this, 0,"5S", 0.250, 30));
        schedules30Inch.add(new ExposureOption(this, 1,"10, 10S", 0.312, 30));
        schedules30Inch.add(new ExposureOption(this, 2,"ST", 0.375, 30));
        schedules30Inch.add(new ExposureOption(this, 3,"20, XS", 0.500, 30));
        schedules30Inch.add(new ExposureOption(this, 4,"30", 0.625, 30));
        // --- Pipe sizes
        pipeSizes = new ArrayList();
        // PipeItem indices 0 to 12 match their positions in pipeSizes, and each item carries the
        // schedule list built above for the same size.
        pipeSizes.add(new PipeItem(this,0,"2 (2.375)", schedules2Inch));
        pipeSizes.add(new PipeItem(this,1,"3 (3.500)", schedules3Inch));
        pipeSizes.add(new PipeItem(this,2,"4 (4.5)", schedules4Inch));
        pipeSizes.add(new PipeItem(this,3,"6 (6.625)", schedules6Inch));
        pipeSizes.add(new PipeItem(this,4,"8 (8.625)", schedules8Inch));
        pipeSizes.add(new PipeItem(this,5,"10 (10.75)", schedules10Inch));
        pipeSizes.add(new PipeItem(this,6,"12 (12.75)", schedules12Inch));
        pipeSizes.add(new PipeItem(this,7,"14 (14)", schedules14Inch));
        pipeSizes.add(new PipeItem(this,8,"16 (16)", schedules16Inch));
        pipeSizes.add(new PipeItem(this,9,"18 (18)", schedules18Inch));
        pipeSizes.add(new PipeItem(this,10,"20 (20)", schedules20Inch));
        pipeSizes.add(new PipeItem(this,11,"24 (24)", schedules24Inch));
        pipeSizes.add(new PipeItem(this,12,"30 (30)", schedules30Inch));
    }

    /**
     * Turns the static inputs into a time and shows it, or clears the result. Thickness t and
     * distance d are both brought to inches, then time = R × 3600 / (2^(−t/mu) × gamma × strength
     * × 144 / d²). Example: Iridium (gamma 5.2) through steel (mu 0.53), t = 0.53, strength 10, d
     * = 12 and R = 0.5 give 1800 / (0.5 × 52 × 144 / 144) = 1800 / 26 ≈ 69.2, shown as 69 and
     * (1m9s).
     */
    public final void calculate()
    {
        // --- Calculate
        double calcThick = 0, calcAfstand = 0;
        // Millimetres are divided by 25.4, so 12.7 mm becomes 0.5 inch; a code other than 0 or 1
        // leaves calcThick at 0.
        switch (thicknessUnit)
        {
        case 0:
            calcThick = thickness / 25.4;
            break;
        case 1:
            calcThick = thickness;
            break;
        default:
            break;
        }
        // Distance is brought to inches: 2 meters gives 78.74 and 3 feet gives 36, while an
        // unknown code leaves 0.
        switch (distanceUnit)
        {
        case 0:
            calcAfstand = distance * 39.3701;
            break;
        case 1:
            calcAfstand = distance;
            break;
        case 2:
            calcAfstand = distance * 12;
            break;
        default:
            break;
        }

        double sourceGamma = 0;
        double materialMu = 0;

        // The per-source factor later multiplies the strength; only codes 0, 1 and 2 set one.
        switch (sourceType)
        {
        case 0:
            sourceGamma = 5.2;
            break;
        case 1:
            sourceGamma = 2.2;
            break;
        case 2:
            sourceGamma = 19.75;
            break;
        default:
            break;
        }

        // materialMu depends on both source and material. Because the formula uses 2^(−t/mu), each
        // value is the thickness in inches that halves the divisor and so doubles the time: with
        // mu 0.53, 1.06 inch of steel leaves a quarter and makes the time four times longer.
        switch(sourceType)
        {
        case 0: // Iridium
            switch (materialType)
            {
            case 0: // Steel
                materialMu = 0.53;
                break;
            case 1: // Concrete
                materialMu = 1.9;
                break;
            case 2: // Tungsten
                materialMu = 0.12;
                break;
            case 3: // Lead
                materialMu = 0.19;
                break;
            default:
                break;
            }
            break;

        case 1: // Selinium
            switch (materialType)
            {
            case 0: // Steel
                materialMu = 0.315;
                break;
            case 1: // Concrete
                materialMu = 1.18;
                break;
            case 2: // Tungsten
                materialMu = 0.0315;
                break;
            case 3: // Lead
                materialMu = 0.0394;
                break;
            default:
                break;
            }
            break;
        case 2: // Co60
            switch (materialType)
            {
            case 0: // Steel
                materialMu = 0.87;
                break;
            case 1: // Concrete
                materialMu = 2.7;
                break;
            case 2: // Tungsten
                materialMu = 0.31;
                break;
            case 3: // Lead
                materialMu = 0.49;
                break;
            default:
                break;
            }
            break;
        default:
            break;
        }

        // --- Calculate time
        double rFactorHour = rFactor * 3600;
        // With R = 0.5 the line above gives 1800; Iridium with strength 10 gives 52 here.
        double sourceEffGamma = sourceGamma * sourceStrength;
        // These steps build 2^(−t/mu) as e raised to (−ln2/mu) × t, with hoekFactor 1 making the
        // base e itself; when t equals mu the factor is exactly 0.5.
        double materialMuLn2 = (-1 * Math.log(2) / materialMu);
        double hoekFactor = 1;
        double materialMuD = materialMuLn2 * calcThick;
        double fractionCm2 = Math.pow(2.71828182845904, hoekFactor);
        double fractionMu = Math.pow(fractionCm2, materialMuD);
        // Distance enters squared, so doubling it makes the time four times longer; a distance of
        // 0 with a positive strength makes effectiveCurieAfstand infinite and the time 0.
        double effectieveAfstand = Math.pow(calcAfstand, 2);
        double effectiveCurieAfstand = fractionMu * sourceEffGamma * 144 / effectieveAfstand;
        timeResult = rFactorHour / effectiveCurieAfstand;

        // Only a positive time is shown; a zero R factor, or a zero distance as above, yields 0
        // and takes the clearing branch, and NaN also fails this test.
        if (timeResult > 0)
        {
            // The cast truncates, so 69.2 becomes 69; / and % then split it into 1 minute and 9
            // seconds.
            timeSeconds = (int)timeResult;
            // The timer button is shown only while there is a positive time.
            timerButton.setVisibility(View.VISIBLE);
            timerView.setText(String.format(" %d ", timeSeconds));
            // The localized word from R.string.seconden is appended to a "%d " pattern, so the
            // resource text becomes part of the format string.
            String seconden = "%d " + getString(R.string.seconden);
            secondsView.setText(String.format(seconden, timeSeconds));
            minutesView.setText(String.format("(%dm%ds)", timeSeconds / 60, timeSeconds % 60));
        }
        else
        {
            timeSeconds = 0;
            clearResult();
        }

        // --- Hide keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // After every calculation the soft keyboard is dismissed from the thickness, strength and
        // distance fields.
        imm.hideSoftInputFromWindow(thicknessEdit.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(strengthEdit.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(distanceEdit.getWindowToken(), 0);
    }

    /**
     * Blanks the three result views and hides the timer button so no timer is offered without a
     * time. Being static, it acts on the views stored by the latest onCreate.
     */
    public static void clearResult()
    {
        secondsView.setText("");
        minutesView.setText("");
        timerView.setText("");
        timerButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // setContentView must come before the findViewById calls below, which search the layout it
        // inflates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exposuretime);

        // --- Hide ad banner
        AdView adView = (AdView) this.findViewById(R.id.adView);
        // The banner from the layout is hidden; nothing here loads it.
        adView.setVisibility(View.GONE);

        // --- Hide keyboard at startup
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // --- Get Views
        thicknessEdit = (EditText) findViewById(R.id.editDikte);
        // Each view found is kept in a static field that the static helpers below rely on.
        strengthEdit = (EditText) findViewById(R.id.editBronsterkte);
        distanceEdit = (EditText) findViewById(R.id.editAfstand);
        rFactorEdit = (EditText) findViewById(R.id.editRfactor);
        thicknessLabelView = (TextView) findViewById(R.id.lblDikte);
        distanceLabelView = (TextView) findViewById(R.id.lblAfstand);
        rFactorLabelView = (TextView) findViewById(R.id.lblRfactor);

        // --- Set onClick listeners
        sourceMaterialView = (TextView) findViewById(R.id.lblSourceMaterial);
        sourceMaterialView.setOnClickListener(sourceMaterialClickListener);

        // --- Add text changed listeners
        ExposureTextWatcher textWatcher = new ExposureTextWatcher(this);
        // One ExposureTextWatcher instance is shared by all four input fields.
        thicknessEdit.addTextChangedListener(textWatcher);
        strengthEdit.addTextChangedListener(textWatcher);
        distanceEdit.addTextChangedListener(textWatcher);
        rFactorEdit.addTextChangedListener(textWatcher);

        // --- Timer views
        timerView = (TextView) findViewById(R.id.txtTimer);
        secondsView = (TextView) findViewById(R.id.txtSeconden);
        minutesView = (TextView) findViewById(R.id.txtMinuten);

        // --- Setup buttons
        calculateButton = (Button) findViewById(R.id.btnBereken);
        // calculateButton gets the ResetClickListener instance and timerButton the timer toggle;
        // the help buttons get the table and pipe dialog listeners.
        calculateButton.setOnClickListener(calculateClickListener);

        timerButton = (Button) findViewById(R.id.btnTimer);
        timerButton.setOnClickListener(timerClickListener);

        helpRButton = (Button) findViewById(R.id.btnHelpR);
        helpRButton .setOnClickListener(helpRClickListener);

        helpThicknessButton = (Button) findViewById(R.id.btnHelpThickness);
        helpThicknessButton .setOnClickListener(helpThicknessClickListener);
    }

    /**
     * Returns true without adding any items of its own.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return true;
    }

    /**
     * Saves the current inputs with the units they are in, so the next onResume can restore them
     * and convert them if the unit preference has changed.
     */
    @Override
    public void onPause()
    {
        super.onPause();

        // --- Save values
        readValues();

        // readValues runs first so that text typed since the last save reaches the preferences.
        // Values are stored as floats, dropping any double precision beyond that, and commit
        // writes synchronously before onPause returns.
        SharedPreferences.Editor settings;
        settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        settings.putFloat("HW_PREF_FDIKTE", (float) thickness);
        settings.putFloat("HW_PREF_FAFSTAND", (float) distance);
        settings.putFloat("HW_PREF_FBRONSTERKTE", (float) sourceStrength);
        settings.putFloat("HW_PREF_FRFACTOR", (float) rFactor);
        settings.putInt("HW_PREF_LASTDIKTE", lastThicknessUnit);
        settings.putInt("HW_PREF_LASTAFSTAND", lastDistanceUnit);
        settings.commit();
    }

    /**
     * Reloads units, source and material, rebuilds labels and formats, restores saved values,
     * converts them if the unit preference changed since they were saved, then shows them and
     * recalculates.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        // --- Load preferences
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // When the localized R.string.dikte reads "dikte", missing unit preferences default to 0
        // (millimetres and meters); otherwise they default to 1 (inches). The defaults apply only
        // when nothing is stored.
        if (getString(R.string.dikte).compareToIgnoreCase("dikte") == 0) // --- Dutch
        {
            thicknessUnit = prefs.getInt("HW_PREF_DIKTE",  0);
            distanceUnit = prefs.getInt("HW_PREF_AFSTAND",  0);
        }
        else
        {
            thicknessUnit = prefs.getInt("HW_PREF_DIKTE",  1);
            distanceUnit = prefs.getInt("HW_PREF_AFSTAND",  1);
        }

        sourceType = prefs.getInt("HW_PREF_SOURCE", 0);
        materialType = prefs.getInt("HW_PREF_MATERRIAL", 0);

        // --- Set source name and material
        rFactorLabel = getString(R.string.rfactor);
        // The R factor label gets a fixed suffix and its value always uses three decimals.
        rFactorLabel += " [R]";
        rFactorFormat = "%.3f";
        rFactorLabelView.setText(rFactorLabel);

        // Source and material are joined into one label; codes 2 and 3 give "Cobalt-60 @ Lead",
        // and an unknown source gives " / " followed by the material.
        switch (sourceType)
        {
        case 0:
            sourceLabel = "Iridium-192 @ ";
            break;
        case 1:
            sourceLabel = "Selinium-75 @ ";
            break;
        case 2:
            sourceLabel = "Cobalt-60 @ ";
            break;
        default:
            sourceLabel = " / ";
            break;
        }

        switch (materialType)
        {
        case 0:
            sourceLabel += "Steel";
            break;
        case 1:
            sourceLabel += "Concrete";
            break;
        case 2:
            sourceLabel += "Tungsten";
            break;
        case 3:
            sourceLabel += "Lead";
            break;
        default:
            sourceLabel += " ";
            break;
        }

        sourceMaterialView.setText(sourceLabel);

        // --- Set units
        thicknessLabel = getString(R.string.dikte);
        // Millimetres show one decimal and inches three; any other code is labelled as inches with
        // two decimals.
        switch (thicknessUnit)
        {
        case 0:
            thicknessLabel += " [mm]";
            thicknessFormat = "%.1f";
            break;
        case 1:
            thicknessLabel += " [inch]";
            thicknessFormat = "%.3f";
            break;
        default:
            thicknessLabel += " [inch]";
            thicknessFormat = "%.2f";
            break;
        }
        thicknessLabelView.setText(thicknessLabel);

        distanceLabel = getString(R.string.afstand);
        // Meters and feet show two decimals; inches and any other code show one.
        switch (distanceUnit)
        {
        case 0:
            distanceLabel += " [meter]";
            distanceFormat = "%.2f";
            break;
        case 1:
            distanceLabel += " [inch]";
            distanceFormat = "%.1f";
            break;
        case 2:
            distanceLabel += " [foot]";
            distanceFormat = "%.2f";
            break;
        default:
            distanceLabel += " [inch]";
            distanceFormat = "%.1f";
            break;
        }
        distanceLabelView.setText(distanceLabel);

        // --- Load saved values
        thickness = prefs.getFloat("HW_PREF_FDIKTE", 0);
        // Saved values default to 0. The last-unit defaults are the current static values, so on a
        // first run with metric defaults 1 differs from 0 and the stored zeros are converted,
        // staying 0.
        distance = prefs.getFloat("HW_PREF_FAFSTAND", 0);
        sourceStrength = prefs.getFloat("HW_PREF_FBRONSTERKTE", 0);
        rFactor = prefs.getFloat("HW_PREF_FRFACTOR", 0);
        lastThicknessUnit = prefs.getInt("HW_PREF_LASTDIKTE", lastThicknessUnit);
        lastDistanceUnit = prefs.getInt("HW_PREF_LASTAFSTAND", lastDistanceUnit);

        // Writing then reading the fields rounds each value to the current format before
        // conversion; for example, a saved strength of 10.04 comes back as 10.0.
        showValues();

        readValues(); // --- Load local values again

        // --- Convert if unit is different
        if (thicknessUnit != lastThicknessUnit)
        {
            // Only two thickness units exist here, so any unit other than 1 is treated as
            // millimetres: 12.7 mm becomes 0.5 inch, and 0.5 inch becomes 12.7 mm.
            if (thicknessUnit == 1)
                thickness = thickness / 25.4;
            else
                thickness = thickness * 25.4;
            // Recording the new unit keeps the next onResume from converting the same value again,
            // since onPause saves it alongside the value.
            lastThicknessUnit = thicknessUnit;
        }

        if (distanceUnit != lastDistanceUnit)
        {
            // Each distance pair has its own factor: meter and inch 39.3701, meter and foot
            // 3.2808, foot and inch 12. For example, 2 meters becomes 78.7402 inches and 36 inches
            // becomes 3 feet; an unknown old unit leaves the value as it is.
            switch (distanceUnit)
            {
            case 0:
                switch (lastDistanceUnit)
                {
                case 1:
                    distance = distance / 39.3701;
                    break;
                case 2:
                    distance = distance / 3.2808;
                    break;
                default:
                    break;
                }
                break;
            case 1:
                switch (lastDistanceUnit)
                {
                case 0:
                    distance = distance * 39.3701;
                    break;
                case 2:
                    distance = distance * 12;
                    break;
                default:
                    break;
                }
                break;
            case 2:
                switch (lastDistanceUnit)
                {
                case 0:
                    distance = distance * 3.2808;
                    break;
                case 1:
                    distance = distance / 12;
                    break;
                default:
                    break;
                }
                break;
            default:
                break;
            }
            lastDistanceUnit = distanceUnit;
        }

        // --- Refresh views
        showValues();
        // The converted values are shown in the new formats and read back rounded, so calculate
        // works with exactly the figures on screen.
        readValues(); // --- Load local values again
        calculate();
    }

    /**
     * String.format follows the default locale, which may use a decimal comma, so commas become
     * dots: 2.5 formatted as "2,5" is shown as "2.5". Each setText also fires the text watcher
     * added in onCreate.
     */
    public static void showValues()
    {// --- Show values in the edit fields
        thicknessEdit.setText(String.format(thicknessFormat, thickness).replaceAll(",", "."));
        strengthEdit.setText(String.format("%.1f", sourceStrength).replaceAll(",", "."));
        distanceEdit.setText(String.format(distanceFormat, distance).replaceAll(",", "."));
        rFactorEdit.setText(String.format(rFactorFormat, rFactor).replaceAll(",", "."));
    }

    /**
     * Parses the four fields back into the static values. Commas count as decimal points, so "1,5"
     * reads as 1.5, and an empty field or a lone "." gives 0. Each value passes through Float, so
     * it carries float precision before widening to double.
     */
    public static void readValues()
    {
        // --- Read values from the edit fields
        String buffer = "";

        // Only a field that is exactly "." is caught; "5." and ".5" still parse, as 5 and 0.5.
        buffer = thicknessEdit.getText().toString().replaceAll(",", ".");
        if ((buffer.length() > 0) && (!(buffer.equalsIgnoreCase("."))))
            thickness = Float.valueOf(buffer);
        else
            thickness = 0;

        buffer = strengthEdit.getText().toString().replaceAll(",", ".");
        if ((buffer.length() > 0) && (!(buffer.equalsIgnoreCase("."))))
            sourceStrength = Float.valueOf(buffer);
        else
            sourceStrength = 0;

        buffer = distanceEdit.getText().toString().replaceAll(",", ".");
        if ((buffer.length() > 0) && (!(buffer.equalsIgnoreCase("."))))
            distance = Float.valueOf(buffer);
        else
            distance = 0;

        buffer = rFactorEdit.getText().toString().replaceAll(",", ".");
        if ((buffer.length() > 0) && (!(buffer.equalsIgnoreCase("."))))
            rFactor = Float.valueOf(buffer);
        else
            rFactor = 0;
    }

    /**
     * Only calls the superclass; values are restored in onResume instead.
     */
    @Override
    public void onStart()
    {
        super.onStart();
    }
}
