/*
 * Immutable, serializable pair of two long values, first and second.
 */
package app.pair;

import java.io.Serializable;

public final class LongPair implements Serializable {
    public final long first, second;

    public LongPair(long f, long s) {
        first = f;
        second = s;
    }
}
