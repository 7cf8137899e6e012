// Stand-in for Firebase datatransport's WorkInitializer: b the event store, c the work scheduler, d the guard.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public class WorkInitializer {
    public EventStore b;
    public WorkScheduler c;
    public SynchronizationGuard d;

    public interface WorkScheduler {
        void a(TransportContext context, int attempt);
    }
}
