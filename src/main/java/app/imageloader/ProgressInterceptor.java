package app.imageloader;

import d5.f2_2;

import gg.k0_2;
import gg.l0_2;
import gg.y_2;
import gg.z_2;

/**
 * Wraps each response body so reads report download progress under the request URL.
 */
public final class ProgressInterceptor implements z_2 {
    @Override
    public final l0_2 a(lg.g_2 chain) {
        f2_2 request = chain.e;
        l0_2 response = chain.b(request);
        ProgressRegistry progressRegistry = new ProgressRegistry();
        k0_2 builder = response.b();
        builder.g = new ProgressResponseBody((y_2) request.b, response.A, progressRegistry);
        return builder.a();
    }
}
