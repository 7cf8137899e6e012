// Stand-in for Firebase datatransport's SynchronizationGuard: b = runCriticalSection.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    <T> T b(CriticalSection<T> section);

    interface CriticalSection<T> {
        T execute();
    }
}
