/*
 * Wraps every OkHttp response body so that reading it reports download progress keyed by the
 * request URL. Status and headers pass through unchanged.
 */
package app.imageloader;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ProgressInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // Each response gets a fresh registry, which only supplies the main-thread handler.
        ProgressRegistry progressRegistry = new ProgressRegistry();
        Response.Builder builder = response.newBuilder();
        builder.body(new ProgressResponseBody(request.url(), response.body(), progressRegistry));
        return builder.build();
    }
}
