/*
 * Holds one static, untyped HashMap shared across the whole process.
 */
package app.imagepicker;

import java.util.HashMap;

public abstract class SharedRegistry {
    public static final HashMap cache = new HashMap<>();
}
