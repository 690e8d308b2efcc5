/*
 * Stand-in for a class of the support library that can't be had here under this name: only the
 * return type of android.support.v7.a.a.a().
 */
package android.support.v7.widget;

public class l {
}
