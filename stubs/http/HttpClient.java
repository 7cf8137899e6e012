// Stand-in for OneSignal's HTTP client type while the first-commit http/HttpClient.java stays out of the build: only the type ImageUtils' field names.
package http;

public interface HttpClient {
}
