/*
 * Counts the bytes read through it and reports them. Kind 0 is made by ProgressResponseBody: it
 * posts percentages to the main thread for the loader registered under the request URL, and clears
 * that registration once the download is complete. Kind 1 is made for a z3.g_2 and sends every
 * running total, together with a length, to that object's handler as message 1.
 */
package app.imageloader;

import android.os.Handler;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

import app.pair.LongPair;

public final class ProgressSource extends ForwardingSource {
    public final int kind;
    public final ResponseBody owner;
    /**
     * Running byte count since this source was made. It starts at 0 for both kinds.
     */
    public long bytesRead;

    public ProgressSource(ProgressResponseBody progressResponseBody, Source source) {
        super(source);
        this.kind = 0;
        this.owner = progressResponseBody;
        this.bytesRead = 0L;
    }

    public ProgressSource(z3.g_2 progressBody, Source source) {
        super(source);
        this.kind = 1;
        this.owner = progressBody;
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        switch (this.kind) {
            case 0:
                long read = super.read(sink, byteCount);
                ProgressResponseBody progressResponseBody = (ProgressResponseBody) this.owner;
                long contentLength = progressResponseBody.responseBody.contentLength();
                // End of stream (-1) sets the count to contentLength when it is known, so the final
                // update reads 100%.
                if (read == -1) {
                    if (contentLength >= 0) {
                        this.bytesRead = contentLength;
                    }
                } else {
                    this.bytesRead = read + this.bytesRead;
                }
                ProgressRegistry progressRegistry = progressResponseBody.registry;
                HttpUrl url = progressResponseBody.request;
                long totalRead = this.bytesRead;
                String key = url.toString();
                // The lookup happens on every read. A missing entry, whether before registration
                // or after clearing, skips all posting, and only the count is kept.
                TaggedValue taggedValue = (TaggedValue) ProgressRegistry.callbacks.get(key);
                if (taggedValue != null) {
                    // The download counts as complete when the known length is reached, or at end
                    // of stream when the length is unknown. Entries are cleared before the final
                    // post, which still uses the taggedValue already fetched.
                    if (contentLength >= 0 ? contentLength <= totalRead : read == -1) {
                        ProgressRegistry.clearProgress(key);
                    }
                    // An unknown length (-1) gives no percentage, so nothing is posted for it.
                    if (contentLength < 0) {
                        return read;
                    }
                    // A zero total and the completed total are posted without the percentage
                    // check, so the bar gets its first update and its 100% update.
                    if (totalRead == 0 || contentLength == totalRead) {
                        progressRegistry.mainHandler.post(new ProgressUpdater(taggedValue, totalRead, contentLength));
                        return read;
                    }
                    // Only post when the whole percentage changes.
                    long percent = (long) (totalRead * 100.0f / contentLength);
                    HashMap percents = ProgressRegistry.progressPercents;
                    Long lastPercent = (Long) percents.get(key);
                    if (lastPercent != null && percent == lastPercent.longValue()) {
                        return read;
                    }
                    percents.put(key, Long.valueOf(percent));
                    progressRegistry.mainHandler.post(new ProgressUpdater(taggedValue, totalRead, contentLength));
                }
                return read;
            default:
                // Kind 1 adds nothing at end of stream (-1). It sends on every read while field y
                // is non-null, taking the length from field w's contentLength at send time.
                long readCount = super.read(sink, byteCount);
                this.bytesRead += readCount != -1 ? readCount : 0;
                z3.g_2 progressBody = (z3.g_2) this.owner;
                Handler handler = progressBody.y;
                if (handler != null) {
                    handler.obtainMessage(1, new LongPair(this.bytesRead, progressBody.w.contentLength())).sendToTarget();
                }
                return readCount;
        }
    }
}
