// Stand-in for a merged progress-reporting response body under an obfuscated name: w is the wrapped
// body, y the handler that ProgressSource (kind 1) sends its byte counts to.
package z3;

import android.os.Handler;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public class g_2 extends ResponseBody {
    public ResponseBody w;
    public Handler y;

    public g_2(ResponseBody w, Handler y) {
        this.w = w;
        this.y = y;
    }

    @Override
    public long contentLength() {
        return w.contentLength();
    }

    @Override
    public MediaType contentType() {
        return w.contentType();
    }

    @Override
    public BufferedSource source() {
        return w.source();
    }
}
