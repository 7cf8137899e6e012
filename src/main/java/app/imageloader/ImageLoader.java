package app.imageloader;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.imagepicker.ResultDispatcher;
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

    /**
     * Shows the progress bar, registers this loader for progress keyed by URL, then loads into
     * imageView. A null URL or null options does nothing.
     */
    public void loadImage(String str, x4.g_2 requestOptions) {
        ImageView imageView = this.imageView;
        if (str == null || requestOptions == null) {
            return;
        }
        View progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(0);
        }
        // Registered before the request starts, so progress from the first bytes finds it.
        ProgressRegistry.callbacks.put(str, new TaggedValue(0, this));
        RequestBuilder request = Glide.f(imageView.getContext()).s(str);
        q4.d_2 transitionOptions = new q4.d_2();
        transitionOptions.u = new ResultDispatcher(23, false);
        ((RequestBuilder) ((RequestBuilder) request.d0(transitionOptions).N_2(requestOptions).i(h4.l_2.b)).D(new IntKey(AdConfigHolder.cacheVersion()))).U(new ImageRequestListener(this, 0, str)).S(imageView);
    }
}
