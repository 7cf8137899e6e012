/*
 * Runs on the main thread to set the registered loader's progress bar to a whole percent. Both
 * kinds treat the payload as an ImageLoader.
 */
package app.imageloader;

import android.widget.ProgressBar;

public final class ProgressUpdater implements Runnable {
    public final TaggedValue holder;
    public final long bytesRead;
    public final long contentLength;

    public ProgressUpdater(TaggedValue taggedValue, long bytesRead, long contentLength) {
        this.holder = taggedValue;
        this.bytesRead = bytesRead;
        this.contentLength = contentLength;
    }

    @Override
    public final void run() {
        TaggedValue taggedValue = this.holder;
        int kind = taggedValue.kind;
        long bytesRead = this.bytesRead;
        long contentLength = this.contentLength;
        switch (kind) {
            case 0:
                ProgressBar progressBar = ((ImageLoader) taggedValue.payload).progressBar;
                if (progressBar != null) {
                    // Uses long division, so 1500 of 2000 bytes gives 150000 / 2000 = 75. A null
                    // bar means no update.
                    progressBar.setProgress((int) ((100 * bytesRead) / contentLength));
                    return;
                }
                return;
            default:
                ProgressBar progressBar2 = ((ImageLoader) taggedValue.payload).progressBar;
                if (progressBar2 != null) {
                    progressBar2.setProgress((int) ((100 * bytesRead) / contentLength));
                    return;
                }
                return;
        }
    }
}
