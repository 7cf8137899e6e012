package stickerlist;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Background cleanup when the sticker screen closes (kind 0): clears Glide's disk cache, which
 * must not run on the main thread.
 */
public final class CleanupTask implements Runnable {
    public final Context context;
    public final int kind;

    public CleanupTask(Context context, int kind) {
        this.context = context.getApplicationContext();
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            Glide.get(context).clearDiskCache();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
