// Stand-in for OkHttp's stripped body: keeps the content type and length, and has nothing to read.
package httputil;

import http.HttpResponse;

public final class UnreadableResponseBody extends HttpResponse.Body {
    private final Object contentType;
    private final long contentLength;

    public UnreadableResponseBody(Object contentType, long contentLength) {
        this.contentType = contentType;
        this.contentLength = contentLength;
    }

    @Override
    public Object contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }
}
