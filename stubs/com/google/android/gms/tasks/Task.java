// Stand-in for Play services' Task: a completed result.
package com.google.android.gms.tasks;

public class Task<TResult> {
    public final TResult result;

    public Task(TResult result) {
        this.result = result;
    }
}
