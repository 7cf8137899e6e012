/*
 * Loads a URL into an ImageView with Glide and shows a progress bar while it downloads. The loader
 * registers itself in ProgressRegistry.callbacks under the URL string, which lets ProgressSource
 * find it and post percentages to the bar. The listener it attaches, ImageRequestListener with
 * kind 0, removes that registration and swaps the bar for the image when the load succeeds or
 * fails.
 */
package app.imageloader;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import thumbnail.image.IntKey;
import thumbnail.image.AdConfigHolder;

public final class ImageLoader {
    public ImageView imageView;
    public ProgressBar progressBar;

    public ImageLoader() {
    }

    public ImageLoader(ImageView imageView, ProgressBar progressBar) {
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    public void loadImage(String str, RequestOptions requestOptions) {
        ImageView imageView = this.imageView;
        // A null URL or null options returns before the bar or the registry is touched, so nothing
        // loads and the view keeps what it had.
        if (str == null || requestOptions == null) {
            return;
        }
        View progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // The loader is registered before the request starts, so the first read already finds it.
        // ProgressSource looks entries up by the request's url.toString(), so an entry only
        // matches when that string equals this one.
        ProgressRegistry.callbacks.put(str, new TaggedValue(0, this));
        RequestBuilder request = Glide.with(imageView.getContext()).load(str);
        DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
        // The fade transition has cross-fading turned off. Disk caching is off, and the signature
        // built from AdConfigHolder.cacheVersion() keeps cached results apart when that value
        // changes.
        transitionOptions.crossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(false).build());
        ((RequestBuilder) ((RequestBuilder) request.transition(transitionOptions).apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.NONE)).signature(new IntKey(AdConfigHolder.cacheVersion()))).listener(new ImageRequestListener(this, 0, str)).into(imageView);
    }
}
