/*
 * Checks that each help screen loads its own page from the assets into its WebView, and that the
 * page exists and is a complete HTML file. It also checks the Pro notice that the menu starts over
 * itself: closing it without the box ticked stores false and it opens again on the next launch.
 * Closing it with the box ticked stores true, and after that the menu starts nothing.
 */
package alsavia.gammacalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class HelpPagesTest {
    /**
     * The URL alone would pass for a page missing from the assets, so the file is also opened and
     * must contain a closing html tag.
     */
    private static void assertShowsPage(Activity screen, String page) throws Exception {
        String url = shadowOf((WebView) screen.findViewById(R.id.wv)).getLastLoadedUrl();
        assertEquals("file:///android_asset/" + page, url);
        try (InputStream in = screen.getAssets().open(page)) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("</html>"));
        }
    }

    @Test
    public void eachScreenLoadsItsPageFromTheAssets() throws Exception {
        Activity menu = Launch.menu().get();
        assertShowsPage(Launch.open(menu, R.id.btn4, RfactorTable.class).get(), "rfactor.html");
        assertShowsPage(Launch.open(menu, R.id.btn5, PipeScheduleTable.class).get(), "pipeschedules.html");
        assertShowsPage(Launch.open(menu, R.id.btn7, About.class).get(), "about.html");
        assertShowsPage(Launch.open(menu, R.id.btn8, Disclaimer.class).get(), "disclaimer.html");

        Activity exposure = Launch.open(menu, R.id.btn1, ExposureTime.class).get();
        // The R factor help button on the exposure screen opens the same R factor page as the
        // menu.
        assertShowsPage(Launch.open(exposure, R.id.btnHelpR, RfactorTable.class).get(), "rfactor.html");
    }

    private static Pro proOverNewMenu() throws Exception {
        // The menu must have started the Pro screen on its own; that intent is then used to build
        // the screen.
        Intent started = shadowOf(Launch.menu().get()).getNextStartedActivity();
        assertEquals(Pro.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(Pro.class, started).setup().get();
    }

    @Test
    public void proNoticeOpensAtStartUntilTickedOff() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        Pro pro = proOverNewMenu();
        assertShowsPage(pro, "pro.html");
        pro.findViewById(R.id.btnClose).performClick();
        // The default of true makes this fail when the key was never written, so it proves that
        // false was stored.
        assertFalse(prefs.getBoolean("HW_PREF_PRO", true));
        assertTrue(pro.isFinishing());

        pro = proOverNewMenu();
        pro.findViewById(R.id.chkPro).performClick();
        pro.findViewById(R.id.btnClose).performClick();
        assertTrue(prefs.getBoolean("HW_PREF_PRO", false));
        assertTrue(pro.isFinishing());
        // With the box ticked, a new menu must start nothing over itself.
        assertNull(shadowOf(Launch.menu().get()).getNextStartedActivity());
    }
}
