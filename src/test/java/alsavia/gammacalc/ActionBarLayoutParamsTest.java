/*
 * Checks field a of b, the only field the test reads, against Gravity constants for three ways of
 * building b. Values built from a Robolectric attribute set must take the XML gravity, or
 * NO_GRAVITY when none is given. Values built from a width and height must default to
 * CENTER_VERTICAL | START. Values built from another instance must carry over its gravity.
 */
package alsavia.gammacalc;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.a.b;
import android.util.AttributeSet;
import android.view.Gravity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionBarLayoutParamsTest {
    /**
     * Adds wrap_content width and height, so each attribute set the test builds holds the two
     * layout sizes.
     */
    private static AttributeSet size(Robolectric.AttributeSetBuilder builder) {
        return builder.addAttribute(android.R.attr.layout_width, "wrap_content")
                .addAttribute(android.R.attr.layout_height, "wrap_content").build();
    }

    @Test
    public void gravityComesFromXmlOrDefaultsAndIsCopied() {
        Context context = RuntimeEnvironment.getApplication();
        b fromXml = new b(context, size(Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_gravity, "center_horizontal|bottom")));
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, fromXml.a);
        assertEquals(Gravity.NO_GRAVITY, new b(context, size(Robolectric.buildAttributeSet())).a);

        // The two ints are a width and a height; the test expects CENTER_VERTICAL | START here,
        // not NO_GRAVITY as in the XML case.
        b sized = new b(10, 20);
        assertEquals(Gravity.CENTER_VERTICAL | Gravity.START, sized.a);
        // Copying is checked from both sources, so a copy taking a default instead of the source's
        // gravity fails one of the two asserts.
        assertEquals(Gravity.CENTER_VERTICAL | Gravity.START, new b(sized).a);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, new b(fromXml).a);
    }
}
