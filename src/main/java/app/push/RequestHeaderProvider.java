/*
 * Builds a header value when invoked, and index chooses which one. Index 0 gives a one-entry map
 * whose SDK-Version value joins a fixed prefix, the settings' SDK base and its version with
 * slashes. Any other index hands the header map to wd.b_2.g together with the app id, the API base
 * URL and the logging flag.
 */
package app.push;

import java.util.Map;


public final class RequestHeaderProvider implements kotlin.jvm.functions.Function0<Object> {
    public final int index;
    public final PushConfig source;

    public RequestHeaderProvider(PushConfig pushConfig, int index) {
        this.index = index;
        this.source = pushConfig;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        PushConfig pushConfig = this.source;
        switch (index) {
            case 0:
                return kotlin.collections.MapsKt.mapOf(new kotlin.Pair("SDK-Version", "onesignal/" + pushConfig.settings.getSdkBase() + "/" + pushConfig.settings.getSdkBaseVersion()));
            default:
                // The header map comes from pushConfig.headers.getValue() at each invocation.
                return wd.b_2.g((Map) pushConfig.headers.getValue(), pushConfig.settings.getAppIdForHeaders(), pushConfig.settings.getApiBaseUrl(), pushConfig.settings.isOtelExporterLoggingEnabled());
        }
    }
}
