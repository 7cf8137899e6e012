/*
 * Downloads every URL of one ImageRequest in turn on a loader worker thread, saves each bitmap
 * into the request's cache directory and records the saved path. Glide fetches each image while
 * the worker blocks on the result. On the first failure it posts a failure ResultPoster to the
 * main handler; after the last URL it posts a success ResultPoster carrying the saved paths. Every
 * exit removes the request from the loader's pending map, so the same request can be loaded again
 * later.
 */
package thumbnail.image;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;

import app.template.PendingThumbnailRequest;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ImageDownloadTask implements Runnable
{
    public ImageDownloadTask(ImageLoader imageLoader, ImageRequest imageRequest)
    {
        this.loader = imageLoader;
        this.request = imageRequest;
    }

    @Override
    public boolean equals(Object other)
    {
        // Two tasks match when their requests match, and ImageRequest decides that by lifecycle
        // observer alone.
        return (other instanceof ImageDownloadTask) ? ((ImageDownloadTask) other).request.equals(this.request) : super.equals(other);
    }

    @Override
    public void run() 
    {
        // The callback is held weakly; if it has been collected, no result is posted, but the
        // pending entry is still removed.
        Reference<PendingThumbnailRequest> resultRef = this.request.callbackRef;
        HashMap<ImageRequest, PendingThumbnailRequest> pending = this.loader.pending;
        Handler handler = this.loader.mainHandler;
        ArrayList<String> urls = this.request.urls;
        Iterator<String> it = urls.iterator();
        while (true)
        {
            if (!it.hasNext())
            {
                break;
            }
            String url = it.next();
            Bitmap bitmap = null;
            try {
                RequestBuilder<Bitmap> builder = Glide.with(loader.appContext).asBitmap().load(Uri.parse(url));
                RequestBuilder<Bitmap> optionsBuilder = builder.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA));
                // blocks this worker thread until the bitmap is loaded
                FutureTarget<Bitmap> future = optionsBuilder.submit();
                bitmap = (Bitmap) future.get();
            }catch (Exception e){
                e.printStackTrace();
            }
            // A null bitmap covers both a load that threw and one that returned nothing; the
            // remaining URLs are skipped.
            if (bitmap == null)
            {
                PendingThumbnailRequest result2 = resultRef.get();
                if (result2 != null)
                {
                    handler.post(new ResultPoster(result2, 1));
                }
                pending.remove(this.request);
                return;
            }
            String path = request.cachePath;
            File file = new File(path);
            // mkdir creates only the last directory level, so a missing parent directory also ends
            // the request as a failure.
            if (file.exists() || file.mkdir()) {
                FileOutputStream outputStream = null;
                try
                {
                    // Takes the last path segment including its slash, e.g. ".../photo.jpg" gives
                    // "/photo.jpg" and extension "jpg"; a URL with no slash makes substring throw,
                    // which the catch below reports as a failure.
                    String filePath1 = url.substring(url.lastIndexOf("/"), url.length());


                    // Names the file by the URL's hash code plus its extension, so the same URL
                    // always maps to the same file and overwrites it; a segment with no dot yields
                    // a name ending in ".".
                    filePath1 = url.hashCode() + "." + ImageLoader.getFileExtension(filePath1);

                    String filePath = path + "/" + (filePath1);

                    outputStream = new FileOutputStream(filePath);
                    String fileType =  ImageLoader.getFileExtension(filePath1);
                    // "jpg" and "jpeg" select JPEG and only "webp" selects WebP; everything else
                    // is written as PNG.
                    switch (fileType){
                        // Matching is case-sensitive, so a "JPG" extension is saved as PNG under a
                        // .JPG name.
                        case "jpg":
                        case "jpeg":
                            // Quality 100 is the maximum; PNG is lossless and ignores the quality
                            // value.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                            break;
                        case "webp":
                            bitmap.compress(Bitmap.CompressFormat.WEBP, 100, outputStream);
                            break;
                        default:
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                            break;

                    }

                    outputStream.close();
                    // Paths are appended in URL order, which ResultPoster relies on to match them
                    // to the background and the stickers.
                    this.request.downloadedPaths.add(filePath);
                }
                catch (Exception e){
                    e.printStackTrace();
                    // The stream is closed on failure too; a close error is dropped so the failure
                    // result is still posted.
                    if (outputStream != null) {
                        try { outputStream.close(); } catch (Exception ignored) { }
                    }
                    PendingThumbnailRequest result = resultRef.get();
                    if (result != null) {
                        // Code 2 here and code 1 above both build a failure poster, and
                        // ResultPoster does not keep the number.
                        handler.post(new ResultPoster(result, 2));
                    }
                    pending.remove(this.request);
                    return;
                }

            }else {
                PendingThumbnailRequest result = resultRef.get();
                if (result != null) {
                    handler.post(new ResultPoster(result, 2));
                }
                pending.remove(this.request);
                return;
            }
        }
        // Reached only when every URL was saved; the poster is handed the request's
        // downloadedPaths list itself.
        PendingThumbnailRequest result3 = resultRef.get();
        if (result3 != null) {
            handler.post(new ResultPoster(result3, this.request));
        }
        pending.remove(this.request);
    }

    public final ImageLoader loader;
    public final ImageRequest request;
}
