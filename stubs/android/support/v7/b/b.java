/*
 * Stand-in for the support library's styleable table that can't be had here under this name:
 * b is the attribute set that android.support.v7.a.b reads; index 0 is the layout gravity.
 */
package android.support.v7.b;

public final class b {
    public static final int[] b = { android.R.attr.layout_gravity };
}
