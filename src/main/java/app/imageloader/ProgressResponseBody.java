package app.imageloader;

import gg.a0_2;
import gg.o0_2;
import gg.y_2;

import wg.z_2;

/**
 * Response body that delegates length and type to the wrapped body and counts bytes through its
 * source.
 */
public final class ProgressResponseBody extends o0_2 {
    public z_2 source;
    public final o0_2 responseBody;
    public final ProgressRegistry registry;
    public final y_2 request;

    public ProgressResponseBody(y_2 request, o0_2 responseBody, ProgressRegistry progressRegistry) {
        this.request = request;
        this.responseBody = responseBody;
        this.registry = progressRegistry;
    }

    @Override
    public final long a() {
        return this.responseBody.a();
    }

    @Override
    public final a0_2 b() {
        return this.responseBody.b();
    }

    @Override
    public final wg.i_2 e() {
        // Wrapped once and cached, so repeated calls share one byte counter.
        if (this.source == null) {
            wg.i_2 bodySource = this.responseBody.e();
            this.source = wg.b_2.c(new ProgressSource(this, bodySource));
        }
        return this.source;
    }
}
