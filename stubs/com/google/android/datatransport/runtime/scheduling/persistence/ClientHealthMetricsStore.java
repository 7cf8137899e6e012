// Stand-in for Firebase datatransport's ClientHealthMetricsStore: e = loadClientMetrics, a = resetClientMetrics.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface ClientHealthMetricsStore {
    Object e();

    void a();
}
