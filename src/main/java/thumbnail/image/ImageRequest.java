/*
 * Describes one download job: the URLs, the directory to save into, a weakly held callback and the
 * list of saved paths that ImageDownloadTask fills. Equality and hashing use only the lifecycle
 * observer, so a second request from the same observer counts as a duplicate in the loader's
 * pending map whatever its URLs.
 */
package thumbnail.image;

import androidx.lifecycle.Observer;

import app.template.PendingThumbnailRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ImageRequest 
{
    public ImageRequest(Observer lifecycleOwner, ArrayList urls, String cachePath, PendingThumbnailRequest result)
    {
        this.lifecycleOwner = lifecycleOwner;
        this.urls = urls;
        this.cachePath = cachePath;
        this.callbackRef = new WeakReference<>(result);
        // Each request keeps its own list of downloaded paths.
        this.downloadedPaths = new ArrayList<>();

    }

    @Override
    public boolean equals(Object other)
    {
        // lifecycleOwner must be non-null here and in hashCode, or both throw
        // NullPointerException.
        return (other instanceof ImageRequest) ?
                ((ImageRequest) other).lifecycleOwner.equals(this.lifecycleOwner) : super.equals(other);
    }

    @Override
    public int hashCode()
    {
        return this.lifecycleOwner.hashCode();
    }

    public final String cachePath;
    public final ArrayList<String> downloadedPaths;
    public final WeakReference<PendingThumbnailRequest> callbackRef;
    public final Observer lifecycleOwner;
    public final ArrayList urls;
}
