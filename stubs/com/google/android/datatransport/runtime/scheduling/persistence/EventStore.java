// Stand-in for Firebase datatransport's EventStore: o = cleanUp, J = loadActiveContexts, as MultiplexCallback calls them.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface EventStore {
    int o();

    Iterable<?> J();
}
