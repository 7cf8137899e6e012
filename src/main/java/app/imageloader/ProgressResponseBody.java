/*
 * Reports the wrapped body's length and type, and streams its bytes through a ProgressSource that
 * uses this object's URL and registry to post progress.
 */
package app.imageloader;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

public final class ProgressResponseBody extends ResponseBody {
    public BufferedSource source;
    public final ResponseBody responseBody;
    public final ProgressRegistry registry;
    public final HttpUrl request;

    public ProgressResponseBody(HttpUrl request, ResponseBody responseBody, ProgressRegistry progressRegistry) {
        this.request = request;
        this.responseBody = responseBody;
        this.registry = progressRegistry;
    }

    @Override
    public final long contentLength() {
        return this.responseBody.contentLength();
    }

    @Override
    public final MediaType contentType() {
        return this.responseBody.contentType();
    }

    @Override
    public final BufferedSource source() {
        // The source is built on the first call, and later calls return the same buffered source.
        // Each byte is therefore counted once, and the wrapped source is not wrapped again.
        if (this.source == null) {
            BufferedSource bodySource = this.responseBody.source();
            this.source = Okio.buffer(new ProgressSource(this, bodySource));
        }
        return this.source;
    }
}
