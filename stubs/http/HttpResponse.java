// Stand-in for OkHttp's Response: body, newBuilder and the builder that replaces the body.
package http;

public class HttpResponse {
    public Body body;

    public HttpResponse(Body body) {
        this.body = body;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.body = body;
        return builder;
    }

    public abstract static class Body {
        public abstract Object contentType();

        public abstract long contentLength();
    }

    public static class Builder {
        public Body body;

        public HttpResponse build() {
            return new HttpResponse(body);
        }
    }
}
