package app.push;

import java.util.Map;

import pe.t_2;

/**
 * Supplies one of two header values chosen by index: 0 gives a single SDK-Version pair, any other
 * index the combined headers.
 */
public final class RequestHeaderProvider implements df.a_2 {
    public final int index;
    public final PushConfig source;

    public RequestHeaderProvider(PushConfig pushConfig, int index) {
        this.index = index;
        this.source = pushConfig;
    }

    @Override
    public final Object a() {
        int index = this.index;
        PushConfig pushConfig = this.source;
        switch (index) {
            case 0:
                // Base b with version v gives "onesignal/b/v".
                return t_2.I(new kotlin.Pair("SDK-Version", "onesignal/" + pushConfig.settings.getSdkBase() + "/" + pushConfig.settings.getSdkBaseVersion()));
            default:
                return wd.b_2.g((Map) pushConfig.headers.getValue(), pushConfig.settings.getAppIdForHeaders(), pushConfig.settings.getApiBaseUrl(), pushConfig.settings.isOtelExporterLoggingEnabled());
        }
    }
}
