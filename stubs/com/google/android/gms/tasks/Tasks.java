// Stand-in for Play services' Tasks: e = forResult.
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> e(TResult result) {
        return new Task<>(result);
    }
}
