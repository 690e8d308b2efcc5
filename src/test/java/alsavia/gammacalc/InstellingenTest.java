/*
 * Checks the settings screen: its default choices, that choices made there are stored on pause,
 * and that the exposure screen then shows the chosen source, material and units. The weld value
 * accepts a comma as the decimal mark and is shown again with three decimals. A Dutch locale gets
 * metric units and Dutch labels by default, and a lone decimal mark is stored as zero.
 */
package alsavia.gammacalc;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class InstellingenTest {
    private static Spinner spinner(Activity screen, int id) {
        return (Spinner) screen.findViewById(id);
    }

    @Test
    public void storedChoicesReachTheExposureScreen() throws Exception {
        Activity menu = Launch.menu().get();
        ActivityController<Instellingen> controller = Launch.open(menu, R.id.btn6, Instellingen.class);
        Instellingen screen = controller.get();
        assertEquals("inch", spinner(screen, R.id.spnDikte).getSelectedItem().toString());
        assertEquals("inch", spinner(screen, R.id.spnAfstand).getSelectedItem().toString());
        assertEquals("Iridium-192", spinner(screen, R.id.spnSource).getSelectedItem().toString());
        assertEquals("Steel", spinner(screen, R.id.spnMaterial).getSelectedItem().toString());
        assertEquals("0.125", Launch.text(screen, R.id.editWeld));

        // Thickness 0 is millimetre, distance 2 is foot, source 2 is cobalt-60 and material 3 is
        // lead.
        spinner(screen, R.id.spnDikte).setSelection(0);
        spinner(screen, R.id.spnAfstand).setSelection(2);
        spinner(screen, R.id.spnSource).setSelection(2);
        spinner(screen, R.id.spnMaterial).setSelection(3);
        ((TextView) screen.findViewById(R.id.editWeld)).setText("0,25");
        // Pausing stores the choices; the screen opened next reads them back.
        controller.pause();

        screen = Launch.open(menu, R.id.btn6, Instellingen.class).get();
        assertEquals("foot", spinner(screen, R.id.spnAfstand).getSelectedItem().toString());
        assertEquals("0.250", Launch.text(screen, R.id.editWeld));

        ExposureTime exposure = Launch.open(menu, R.id.btn1, ExposureTime.class).get();
        assertEquals("Cobalt-60 @ Lead", Launch.text(exposure, R.id.lblSourceMaterial));
        assertEquals("Thickness [mm]", Launch.text(exposure, R.id.lblDikte));
        assertEquals("Distance [foot]", Launch.text(exposure, R.id.lblAfstand));
    }

    @Test
    @Config(qualifiers = "nl")
    public void dutchDefaultsToMetricUnits() throws Exception {
        Activity menu = Launch.menu().get();
        Instellingen screen = Launch.open(menu, R.id.btn6, Instellingen.class).get();
        assertEquals("millimeter", spinner(screen, R.id.spnDikte).getSelectedItem().toString());
        assertEquals("meter", spinner(screen, R.id.spnAfstand).getSelectedItem().toString());

        ExposureTime exposure = Launch.open(menu, R.id.btn1, ExposureTime.class).get();
        assertEquals("Dikte [mm]", Launch.text(exposure, R.id.lblDikte));
        assertEquals("Afstand [meter]", Launch.text(exposure, R.id.lblAfstand));
    }

    @Test
    public void loneDecimalMarkStoresZero() throws Exception {
        Activity menu = Launch.menu().get();
        ActivityController<Instellingen> controller = Launch.open(menu, R.id.btn6, Instellingen.class);
        ((TextView) controller.get().findViewById(R.id.editWeld)).setText(".");
        controller.pause();
        assertEquals("0.000", Launch.text(Launch.open(menu, R.id.btn6, Instellingen.class).get(), R.id.editWeld));
    }
}
