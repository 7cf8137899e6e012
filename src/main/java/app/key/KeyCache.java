/*
 * Holds one static concurrent map shared process-wide; the class cannot be instantiated.
 */
package app.key;

import java.util.concurrent.ConcurrentHashMap;

public abstract class KeyCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
