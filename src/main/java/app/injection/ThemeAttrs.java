/*
 * One shared constant array of two ints, with no behavior of its own.
 */
package app.injection;

public final class ThemeAttrs {
    public static final int[] problemTypeAttrs = new int[]{2130903374,2130903701};
}
