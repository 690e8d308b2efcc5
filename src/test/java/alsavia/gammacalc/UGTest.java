/*
 * Enters three of the four values F, a, b and UG, clicks the button of the missing one, and checks
 * all four shown values. The expected values fit UG = F × b / a: 2 × 500 / 5000 = 0.2, so a = 2 ×
 * 500 / 0.2 and b = 0.2 × 5000 / 2. Results are shown with three decimals, and UG with four. A
 * second test expects a plain 0 when the divisor is zero.
 */
package alsavia.gammacalc;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UGTest {
    private UG screen;

    private TextView field(int id) {
        return (TextView) screen.findViewById(id);
    }

    private void enter(String f, String a, String b, String ug) {
        field(R.id.edtF).setText(f);
        field(R.id.edta).setText(a);
        field(R.id.edtb).setText(b);
        field(R.id.edtUG).setText(ug);
    }

    private String[] shown() {
        return new String[] {field(R.id.edtF).getText().toString(), field(R.id.edta).getText().toString(),
                field(R.id.edtb).getText().toString(), field(R.id.edtUG).getText().toString()};
    }

    @Test
    public void computesEachValueFromTheOtherThreeAndKeepsThem() throws Exception {
        ActivityController<UG> controller = Launch.open(Launch.menu().get(), R.id.btn2, UG.class);
        screen = controller.get();
        // F, a and b are shown with three decimals and UG with four; the inputs below leave them
        // unformatted.
        String[] all = {"2.000", "5000.000", "500.000", "0.2000"};

        // The comma in 0,2 must be read as a decimal mark.
        enter("2", "", "500", "0,2");
        screen.findViewById(R.id.btna).performClick();
        assertEquals(Arrays.asList(all), Arrays.asList(shown()));
        enter("2", "5000", "", "0.2");
        screen.findViewById(R.id.btnb).performClick();
        assertEquals(Arrays.asList(all), Arrays.asList(shown()));
        enter("2", "5000", "500", "");
        screen.findViewById(R.id.btnUG).performClick();
        assertEquals(Arrays.asList(all), Arrays.asList(shown()));

        // The four values must come back unchanged after a pause and resume.
        controller.pause().resume();
        assertEquals(Arrays.asList(all), Arrays.asList(shown()));
    }

    @Test
    public void zeroDivisorShowsZero() throws Exception {
        screen = Launch.open(Launch.menu().get(), R.id.btn2, UG.class).get();
        // UG is the divisor for a, F for b and a for UG; each is set to zero in turn.
        enter("2", "", "500", "0");
        screen.findViewById(R.id.btna).performClick();
        // A plain 0 without decimals, unlike the formatted results.
        assertEquals("0", field(R.id.edta).getText().toString());
        enter("0", "5000", "", "0.2");
        screen.findViewById(R.id.btnb).performClick();
        assertEquals("0", field(R.id.edtb).getText().toString());
        enter("2", "0", "500", "");
        screen.findViewById(R.id.btnUG).performClick();
        assertEquals("0", field(R.id.edtUG).getText().toString());
    }
}
