/*
 * Declares an abstract type whose single abstract method takes no arguments and returns an l,
 * leaving each subclass to supply it.
 */
package android.support.v7.a;

import android.support.v7.widget.l;

public abstract class a {
    public abstract l a();
}
