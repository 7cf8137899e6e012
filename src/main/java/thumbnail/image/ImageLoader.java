/*
 * Runs image download tasks on a fixed-size thread pool and keeps one loader per process. load()
 * drops a request equal to one still pending; otherwise it queues an ImageDownloadTask and records
 * the request. The task reports through mainHandler on the main thread and removes its pending
 * entry when done.
 */
package thumbnail.image;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.template.PendingThumbnailRequest;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ImageLoader 
{
    public static final Object lock = new Object();
    public static ImageLoader instance;
    /**
     * Returns the text after the last dot, e.g. "/a.b.png" gives "png"; null, empty, no dot or a
     * trailing dot give "".
     */
    public static String getFileExtension(String filePathString) {
        if (filePathString != null && !filePathString.isEmpty()) {
            int lastDotIndex = filePathString.lastIndexOf(".");
            if (lastDotIndex != -1 && lastDotIndex < filePathString.length()) {
                lastDotIndex++;
                return filePathString.substring(lastDotIndex);
            }
        }
        return "";
    }
    /**
     * Double-checked creation under lock; later calls return the first instance and ignore their
     * context.
     */
    public static ImageLoader getInstance2(Context context) 
    {
        if (instance == null)
        {
            synchronized (lock)
            {
                if (instance == null)
                {
                    instance = new ImageLoader(context);
                }
            }
        }
        return instance;
    }

    public ImageLoader(Context context)
    {
        // Direct construction after the singleton exists fails, so callers must go through
        // getInstance2.
        if (instance != null) 
        {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
        // Core and maximum sizes are equal, e.g. 4 processors give 8 threads; the unbounded queue
        // holds any tasks beyond that.
        int corePoolSize = 2 * Runtime.getRuntime().availableProcessors();
        // Keeps the application context rather than the caller's, so the loader holds no activity.
        appContext = context.getApplicationContext();
        int maxPoolSize = corePoolSize;
        this.executor = new ThreadPoolExecutor(maxPoolSize, maxPoolSize, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue());
    }

    public final void load(ImageRequest request)
    {
        HashMap<ImageRequest, PendingThumbnailRequest> pending = this.pending;
        if (pending.containsKey(request)) 
        {
            return;
        }
        Runnable task = new ImageDownloadTask(this, request);
        executor.execute(task);
        // The stored value is the callback's current referent, null if already collected; the key
        // is what blocks later duplicates.
        pending.put(request, ((PendingThumbnailRequest) request.callbackRef.get()));
    }

    public final Context appContext;
     public final ThreadPoolExecutor executor;
     public final Handler mainHandler = new Handler(Looper.getMainLooper());
     public final HashMap<ImageRequest, PendingThumbnailRequest> pending = new HashMap<>();

}
