/*
 * Exposes one shared five-element int array whose entries are read by position.
 */
package app.theme;

public final class ThemeAttrs {
    public static final int[] attributes = {2130969395, 2130969396, 2130969397, 2130969398, 2130969399};
}
