// Stand-in for a shrunk holder of merged library helpers: j = WorkManager's generationalId, g = emoji2's default font config, v = a coroutine context plus job.
package com.bumptech.glide;

import android.content.Context;

import kotlin.coroutines.CoroutineContext;

public final class f_2 {
    private f_2() {
    }

    // The work id and generation of a work spec (or of an id already).
    public static Id j(Object workSpec) {
        if (workSpec instanceof Id) {
            return (Id) workSpec;
        }
        return new Id(String.valueOf(workSpec), 0);
    }

    // No downloadable emoji font provider is installed here.
    public static FontConfig g(Context context) {
        return null;
    }

    public static Object v(Object dispatcher, Object job) {
        if (dispatcher instanceof CoroutineContext && job instanceof CoroutineContext) {
            return ((CoroutineContext) dispatcher).plus((CoroutineContext) job);
        }
        return dispatcher;
    }

    public static final class Id {
        public final String a;
        public final int b;

        public Id(String a, int b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Id && ((Id) other).a.equals(a) && ((Id) other).b == b;
        }

        @Override
        public int hashCode() {
            return a.hashCode() * 31 + b;
        }

        @Override
        public String toString() {
            return "WorkGenerationalId(workSpecId=" + a + ", generation=" + b + ")";
        }
    }

    public static final class FontConfig {
        public Object b;
    }
}
