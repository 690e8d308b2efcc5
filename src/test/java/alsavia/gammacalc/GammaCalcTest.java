/*
 * Opens the launcher menu, checks its title, and clicks each of its eight buttons in turn to check
 * that each one starts its own screen. The two arrays are paired by index, button to screen class.
 */
package alsavia.gammacalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GammaCalcTest {
    @Test
    public void menuTitleCarriesVersionAndEachEntryOpensItsScreen() throws Exception {
        Activity menu = Launch.menu().get();
        assertEquals("GammaCalc v1.0", menu.getTitle().toString());

        int[] buttons = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8};
        Class<?>[] screens = {ExposureTime.class, UG.class, Decay.class, RfactorTable.class,
                PipeScheduleTable.class, Instellingen.class, About.class, Disclaimer.class};
        for (int i = 0; i < buttons.length; i++) {
            // Launch.open fails unless the click started exactly this class, and setup must bring
            // the screen up without an exception.
            assertNotNull(Launch.open(menu, buttons[i], screens[i].asSubclass(Activity.class)).get());
        }
    }
}
