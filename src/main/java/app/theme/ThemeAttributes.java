/*
 * Holds one shared int array in which each attribute's position is its index, so the order must
 * stay fixed.
 */
package app.theme;

public abstract class ThemeAttributes {
    // Styleable attribute resource ids.
    public static final int[] attributeIds = {2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414,
            2130969415, 2130969416, 2130969417};
}
