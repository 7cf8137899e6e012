/*
 * Subclasses RequestManager so that builders it creates are ThumbnailRequestBuilder and options it
 * is given end up as ThumbnailRequestOptions. Its other builder methods cast the superclass result
 * to the builder type.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

import u4.n_2;

public final class ThumbnailRequestManager extends RequestManager {
    @Override
    public final RequestBuilder c(Class cls) {
        // Inherited field u goes in as the Glide argument and v as the Context argument.
        return new ThumbnailRequestBuilder(this.u, this, cls, this.v);
    }

    @Override
    public final RequestBuilder d() {
        return (ThumbnailRequestBuilder) super.d();
    }

    @Override
    public final RequestBuilder m() {
        // m goes through c directly with Drawable.class, so its cast always holds.
        return (ThumbnailRequestBuilder) c(Drawable.class);
    }

    @Override
    public final RequestBuilder p(Uri uri) {
        return (ThumbnailRequestBuilder) super.p(uri);
    }

    @Override
    public final RequestBuilder q(File file) {
        return (ThumbnailRequestBuilder) super.q(file);
    }

    @Override
    public final RequestBuilder r(Integer num) {
        return (ThumbnailRequestBuilder) super.r(num);
    }

    @Override
    public final RequestBuilder s(String str) {
        return (ThumbnailRequestBuilder) super.s(str);
    }

    @Override
    public final void v(x4.g_2 options) {
        // Options that are already the subclass pass as they are. Any others are passed to
        // applyOptions on a new ThumbnailRequestOptions, so the superclass only ever receives the
        // subclass.
        if (options instanceof ThumbnailRequestOptions) {
            super.v(options);
        } else {
            super.v(new ThumbnailRequestOptions().applyOptions(options));
        }
    }

    public ThumbnailRequestManager(Glide glide, u4.g_2 lifecycle, n_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
