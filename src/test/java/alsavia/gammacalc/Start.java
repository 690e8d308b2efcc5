package alsavia.gammacalc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start in its host: mvn -q test -Dtest=Start launches the manifest's launcher activity
 * in Robolectric and prints what the user sees.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Activity menu = Launch.menu().get();
        System.out.println(menu.getTitle());
        int[] ids = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8};
        for (int i = 0; i < ids.length; i++) {
            TextView word = (TextView) ((ViewGroup) menu.findViewById(ids[i])).getChildAt(0);
            System.out.println("  btn" + (i + 1) + ": " + word.getText());
        }
        Intent opened = shadowOf(menu).getNextStartedActivity();
        System.out.println("opened over it: " + (opened == null ? "nothing" : opened.getComponent().getShortClassName()));
    }
}
