// Stand-in for the OneSignal SDK's configuration that RequestHeaderProvider reads: its settings and its lazily built headers.
package app.push;

import java.util.Map;

import kotlin.Lazy;

public class PushConfig {
    public final Settings settings;
    public final Lazy<Map<String, String>> headers;

    public PushConfig(Settings settings, Lazy<Map<String, String>> headers) {
        this.settings = settings;
        this.headers = headers;
    }

    public interface Settings {
        String getSdkBase();

        String getSdkBaseVersion();

        String getAppIdForHeaders();

        String getApiBaseUrl();

        boolean isOtelExporterLoggingEnabled();
    }
}
