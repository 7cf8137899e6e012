// Stand-in for Firebase datatransport's Transformer: apply.
package com.google.android.datatransport;

public interface Transformer<T, U> {
    U apply(T value);
}
