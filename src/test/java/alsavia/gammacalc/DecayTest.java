/*
 * Opens the decay screen from the menu, enters an original activity and two dates through its date
 * dialogs, and checks the new activity the screen shows. It also checks that the isotope choice
 * and all inputs come back when the screen is opened again after a pause. A second test fixes the
 * default time zone to one with a clock change, to check that the day count ignores the lost hour.
 */
package alsavia.gammacalc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DecayTest {
    /**
     * Each pick clicks the date button, sets the latest dialog's date, and confirms it. The idle
     * runs the work the click posted to the main looper, so the screen has recomputed before the
     * caller asserts.
     */
    private static void pickDate(Decay screen, int buttonId, int year, int month, int day) {
        screen.findViewById(buttonId).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is May and month 6 is July.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void computesNewActivityAndKeepsItsInput() throws Exception {
        Activity menu = Launch.menu().get();
        ActivityController<Decay> controller = Launch.open(menu, R.id.btn3, Decay.class);
        Decay screen = controller.get();
        Spinner isotopes = (Spinner) screen.findViewById(R.id.spnSource);
        // Seven isotopes in the spinner, with iridium-192 as the first selection.
        assertEquals(7, isotopes.getCount());
        assertEquals("Iridium-192", isotopes.getSelectedItem().toString());

        ((TextView) screen.findViewById(R.id.edtCurrieOriginal)).setText("100");
        // From 1 May to 14 July: 30 days left in May, 30 in June and 14 in July make 74.
        pickDate(screen, R.id.btnDateOriginal, 2026, 4, 1);
        pickDate(screen, R.id.btnDateNew, 2026, 6, 14);
        assertEquals("01 May 2026", Launch.text(screen, R.id.btnDateOriginal));
        assertEquals("14 July 2026", Launch.text(screen, R.id.btnDateNew));
        // 74 days, one half-life of iridium-192.
        assertEquals("50.00", Launch.text(screen, R.id.edtCurrieNew));

        // Position 2 is cobalt-60; the asserts expect the new activity to change at once, without
        // a date being picked again.
        isotopes.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("97.37", Launch.text(screen, R.id.edtCurrieNew));
        // Pausing is what stores the input that the reopened screen then shows.
        controller.pause();

        screen = Launch.open(menu, R.id.btn3, Decay.class).get();
        // Lets the work posted during setup run before the restored values are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Cobalt-60", ((Spinner) screen.findViewById(R.id.spnSource)).getSelectedItem().toString());
        assertEquals("100.00", Launch.text(screen, R.id.edtCurrieOriginal));
        assertEquals("01 May 2026", Launch.text(screen, R.id.btnDateOriginal));
        assertEquals("14 July 2026", Launch.text(screen, R.id.btnDateNew));
        assertEquals("97.37", Launch.text(screen, R.id.edtCurrieNew));
    }

    @Test
    public void countsWholeDaysBetweenTheDates() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // Europe/London moves from UTC to UTC+1 in late March, between the two dates picked below.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"));
        try {
            Decay screen = Launch.open(Launch.menu().get(), R.id.btn3, Decay.class).get();
            ((TextView) screen.findViewById(R.id.edtCurrieOriginal)).setText("100");
            pickDate(screen, R.id.btnDateOriginal, 2026, 1, 20);
            pickDate(screen, R.id.btnDateNew, 2026, 1, 20);
            // Equal dates mean zero days, so the activity must stay at 100.00.
            assertEquals("100.00", Launch.text(screen, R.id.edtCurrieNew));
            // 74 days, from winter time (UTC) into summer time (UTC+1).
            pickDate(screen, R.id.btnDateNew, 2026, 4, 5);
            assertEquals("50.00", Launch.text(screen, R.id.edtCurrieNew));
        } finally {
            // Restores the JVM-wide default zone so other tests run with their own.
            TimeZone.setDefault(zone);
        }
    }
}
