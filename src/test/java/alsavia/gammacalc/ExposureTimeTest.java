/*
 * Drives the exposure time screen: it stores the unit preferences, opens the screen from the menu,
 * types thickness, source strength, distance and R factor, and checks the seconds and minutes
 * shown and the timer button. Other tests check that stored values are converted when the units
 * change between pause and resume, and that metric values come back after static state is reset.
 * They also cover the pipe thickness dialog, whose spinners fill the thickness and distance
 * fields. A last test runs the countdown on the looper's clock until it posts a notification.
 */
package alsavia.gammacalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ExposureTimeTest {
    /** Stores the units (0 mm / metre, 1 inch, 2 foot), then opens the screen from the menu. */
    private static ActivityController<ExposureTime> open(int thicknessUnit, int distanceUnit) throws Exception {
        // commit writes at once, so the preferences are in place before the screen reads them when
        // it is created.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("HW_PREF_DIKTE", thicknessUnit).putInt("HW_PREF_AFSTAND", distanceUnit).commit();
        return Launch.open(Launch.menu().get(), R.id.btn1, ExposureTime.class);
    }

    /**
     * Fills the four inputs in the order thickness, strength, distance, R factor.
     */
    private static void enter(ExposureTime screen, String thickness, String strength, String distance, String r) {
        ((TextView) screen.findViewById(R.id.editDikte)).setText(thickness);
        ((TextView) screen.findViewById(R.id.editBronsterkte)).setText(strength);
        ((TextView) screen.findViewById(R.id.editAfstand)).setText(distance);
        ((TextView) screen.findViewById(R.id.editRfactor)).setText(r);
    }

    /**
     * Runs the callbacks waiting on the main looper, such as spinner selection listeners.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void calculatesExposureTimeAndKeepsValuesOverPause() throws Exception {
        ActivityController<ExposureTime> controller = Launch.open(Launch.menu().get(), R.id.btn1, ExposureTime.class);
        ExposureTime screen = controller.get();
        // With no stored preferences the screen starts in inch for both thickness and distance.
        assertEquals("Iridium-192 @ Steel", Launch.text(screen, R.id.lblSourceMaterial));
        assertEquals("Thickness [inch]", Launch.text(screen, R.id.lblDikte));
        assertEquals("Distance [inch]", Launch.text(screen, R.id.lblAfstand));

        // One half-value layer of steel, 10 Ci at one foot, 1 R: 3600 / (5.2 * 10 / 2) = 138 s.
        enter(screen, "0.53", "10", "12", "1");
        screen.findViewById(R.id.btnBereken).performClick();
        assertEquals("138 seconds", Launch.text(screen, R.id.txtSeconden));
        // 138 s is 2 × 60 + 18.
        assertEquals("(2m18s)", Launch.text(screen, R.id.txtMinuten));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnTimer).getVisibility());

        ((TextView) screen.findViewById(R.id.editRfactor)).setText("2");
        assertEquals("", Launch.text(screen, R.id.txtSeconden));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.btnTimer).getVisibility());

        ((TextView) screen.findViewById(R.id.editRfactor)).setText("1");
        // The values are rewritten on resume: thickness in inch gets three decimals and distance
        // in inch gets one.
        controller.pause().resume();
        assertEquals("0.530", Launch.text(screen, R.id.editDikte));
        assertEquals("12.0", Launch.text(screen, R.id.editAfstand));
        assertEquals("138 seconds", Launch.text(screen, R.id.txtSeconden));

        // A click on the source and material label must open the settings screen.
        Launch.open(screen, R.id.lblSourceMaterial, Instellingen.class);
    }

    @Test
    public void calculatesInMillimetresMetresAndFeet() throws Exception {
        ExposureTime screen = open(0, 0).get();
        assertEquals("Thickness [mm]", Launch.text(screen, R.id.lblDikte));
        assertEquals("Distance [meter]", Launch.text(screen, R.id.lblAfstand));
        enter(screen, "25.4", "10", "1", "1");
        screen.findViewById(R.id.btnBereken).performClick();
        // 2755 s is 45 × 60 + 55.
        assertEquals("2755 seconds", Launch.text(screen, R.id.txtSeconden));
        assertEquals("(45m55s)", Launch.text(screen, R.id.txtMinuten));

        screen = open(1, 2).get();
        assertEquals("Distance [foot]", Launch.text(screen, R.id.lblAfstand));
        // One foot is 12 inch, which is the input of the first test, so the result is 138 s again.
        enter(screen, "0.53", "10", "1", "1");
        screen.findViewById(R.id.btnBereken).performClick();
        assertEquals("138 seconds", Launch.text(screen, R.id.txtSeconden));
    }

    @Test
    public void zeroDistanceGivesNoResult() throws Exception {
        ExposureTime screen = open(1, 1).get();
        // A distance of zero must give no time and leave the timer hidden.
        enter(screen, "0.53", "10", "0", "1");
        screen.findViewById(R.id.btnBereken).performClick();
        assertEquals("", Launch.text(screen, R.id.txtSeconden));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.btnTimer).getVisibility());
    }

    @Test
    public void changedUnitsConvertTheValuesOnResume() throws Exception {
        ActivityController<ExposureTime> controller = open(1, 1);
        ExposureTime screen = controller.get();
        enter(screen, "1", "10", "24", "1");
        controller.pause();
        PreferenceManager.getDefaultSharedPreferences(screen).edit()
                .putInt("HW_PREF_DIKTE", 0).putInt("HW_PREF_AFSTAND", 2).commit();
        controller.resume();
        // 1 inch is 25.4 mm, and 24 inch is 2 foot; millimetres show one decimal and feet two.
        assertEquals("25.4", Launch.text(screen, R.id.editDikte));
        assertEquals("2.00", Launch.text(screen, R.id.editAfstand));

        controller.pause();
        PreferenceManager.getDefaultSharedPreferences(screen).edit()
                .putInt("HW_PREF_DIKTE", 1).putInt("HW_PREF_AFSTAND", 0).commit();
        controller.resume();
        assertEquals("1.000", Launch.text(screen, R.id.editDikte));
        // 25.4 mm gives back 1.000 inch, and 2 foot is 0.6096 m, shown with two decimals as 0.61.
        assertEquals("0.61", Launch.text(screen, R.id.editAfstand));
    }

    @Test
    public void metricValuesSurviveANewProcess() throws Exception {
        ActivityController<ExposureTime> controller = open(0, 0);
        enter(controller.get(), "12.7", "10", "2", "1");
        controller.pause();
        // Both static fields are set to 1 (inch) while the stored preferences stay metric.
        for (String unit : new String[] {"lastThicknessUnit", "lastDistanceUnit"}) {
            Field field = ExposureTime.class.getDeclaredField(unit);
            field.setAccessible(true);
            field.setInt(null, 1); // what a new process starts with
        }
        ExposureTime screen = open(0, 0).get();
        // The reopened screen must show the metric values as entered, with no conversion from
        // inch.
        assertEquals("12.7", Launch.text(screen, R.id.editDikte));
        assertEquals("2.00", Launch.text(screen, R.id.editAfstand));
    }

    private static AlertDialog openPipeDialog(ExposureTime screen) {
        // The idle lets the dialog's spinners run their first selection callbacks before the
        // caller reads them.
        screen.findViewById(R.id.btnHelpThickness).performClick();
        idle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void select(AlertDialog dialog, int spinnerId, int position) {
        ((Spinner) dialog.findViewById(spinnerId)).setSelection(position);
        idle();
    }

    @Test
    public void pipeHelperFillsSingleAndDoubleWall() throws Exception {
        ExposureTime screen = open(1, 1).get();
        AlertDialog dialog = openPipeDialog(screen);
        assertTrue(dialog.isShowing());
        select(dialog, R.id.spnPipe, 3);
        // Choosing pipe 3 resets the schedule spinner, whose first entry is then 5S.
        assertEquals("5S", ((Spinner) dialog.findViewById(R.id.spnSchedule)).getSelectedItem().toString());
        select(dialog, R.id.spnSchedule, 2);
        // The 0.125 is the default weld value from the settings screen; the double wall is 2 ×
        // 0.405 = 0.810.
        assertEquals("Single: 0.280 + 0.125 = 0.405 Inch",
                ((TextView) dialog.findViewById(R.id.txtThicknessSingle)).getText().toString());
        assertEquals("Double: 2 * (0.280 + 0.125) = 0.810 Inch",
                ((TextView) dialog.findViewById(R.id.txtThicknessDouble)).getText().toString());
        dialog.findViewById(R.id.btnSetThicknessSingle).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("0.405", Launch.text(screen, R.id.editDikte));
        // The distance field is filled together with the thickness; for the double wall it
        // doubles, from 3.3 to 6.6.
        assertEquals("3.3", Launch.text(screen, R.id.editAfstand));

        dialog = openPipeDialog(screen);
        // The reopened dialog keeps pipe 3 and schedule 2, so the double button gives 0.810
        // without any new selection.
        dialog.findViewById(R.id.btnSetThicknessDouble).performClick();
        assertEquals("0.810", Launch.text(screen, R.id.editDikte));
        assertEquals("6.6", Launch.text(screen, R.id.editAfstand));

        dialog = openPipeDialog(screen);
        // Cancel closes the dialog and leaves the fields as they were.
        dialog.findViewById(R.id.btnCancelThickness).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("0.810", Launch.text(screen, R.id.editDikte));
    }

    @Test
    public void reopenedDialogShowsThe30InchScheduleChosenBefore() throws Exception {
        ExposureTime screen = open(1, 1).get();
        AlertDialog dialog = openPipeDialog(screen);
        // Pipe 12 is the 30 inch pipe and schedule 4 is the entry labelled 30.
        select(dialog, R.id.spnPipe, 12);
        select(dialog, R.id.spnSchedule, 4);
        dialog.findViewById(R.id.btnCancelThickness).performClick();

        // Even a cancelled dialog must keep both choices for the next time it opens.
        dialog = openPipeDialog(screen);
        assertEquals("30 (30)", ((Spinner) dialog.findViewById(R.id.spnPipe)).getSelectedItem().toString());
        assertEquals("30", ((Spinner) dialog.findViewById(R.id.spnSchedule)).getSelectedItem().toString());
    }

    @Test
    @Config(instrumentedPackages = "alsavia.gammacalc") // the timer then reads the looper's clock
    public void timerCountsDownAndNotifiesAtZero() throws Exception {
        ExposureTime screen = open(1, 1).get();
        // With zero thickness the time is 3600 × 0.3 / (5.2 × 100), about 2.08 s, shown as 2 s.
        enter(screen, "0", "100", "12", "0.3");
        screen.findViewById(R.id.btnBereken).performClick();
        assertEquals("(0m2s)", Launch.text(screen, R.id.txtMinuten));

        TextView timer = (TextView) screen.findViewById(R.id.btnTimer);
        timer.performClick();
        assertEquals("Stop timer", timer.getText().toString());
        // After 1.1 s of looper time, 1 of the 2 seconds is left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(" 1 ", Launch.text(screen, R.id.txtTimer));
        // Stopping sets the display back to the full 2 seconds.
        timer.performClick();
        assertEquals("Start timer", timer.getText().toString());
        assertEquals(" 2 ", Launch.text(screen, R.id.txtTimer));

        timer.performClick();
        // Three seconds pass the 2 s end, so the countdown must finish, reset the button, and post
        // notification 1 with the expired title.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Start timer", timer.getText().toString());
        NotificationManager manager = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getNotification(1);
        assertEquals(screen.getString(R.string.timerexpired), posted.extras.getString(Notification.EXTRA_TITLE));
    }
}
