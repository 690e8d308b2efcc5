/*
 * Margin layout parameters carrying a gravity value in field a. Sized instances default to
 * vertically centred at the start edge, XML-built ones read layout_gravity, copies of another b
 * keep its gravity, and other LayoutParams sources leave it at 0.
 */
package android.support.v7.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.appcompat.R;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

public class b extends ViewGroup.MarginLayoutParams {
    public int a = 0;

    public b(int width, int height) {
        super(width, height);
        a = Gravity.CENTER_VERTICAL | Gravity.START;
    }

    public b(Context c, AttributeSet attrs) {
        super(c, attrs);

        final TypedArray array = c.obtainStyledAttributes(attrs, R.styleable.ActionBarLayout);
        // An absent attribute yields Gravity.NO_GRAVITY, and the typed array is recycled after the
        // single read so it returns to the pool.
        a = array.getInt(R.styleable.ActionBarLayout_android_layout_gravity, Gravity.NO_GRAVITY);
        array.recycle();
    }

    public b(b source) {
        super(source);

        this.a = source.a;
    }

    public b(ViewGroup.LayoutParams source) {
        super(source);
    }
}
