package alsavia.gammacalc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the app as its user does: the launcher activity from the manifest, then a click on a view
 * that opens another screen.
 */
final class Launch {
    private Launch() {
    }

    @SuppressWarnings("unchecked")
    static ActivityController<Activity> menu() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<Activity> launcher = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, launch).setup();
    }

    /** Clicks the view, checks that it started the given screen, and brings that screen up. */
    static <T extends Activity> ActivityController<T> open(Activity from, int viewId, Class<T> screen) {
        shadowOf(from).getNextStartedActivity(); // the Pro notice that the menu may have opened
        from.findViewById(viewId).performClick();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup();
    }

    /** What a TextView (or an EditText or Button) of the screen shows. */
    static String text(Activity screen, int viewId) {
        return ((TextView) screen.findViewById(viewId)).getText().toString();
    }
}
