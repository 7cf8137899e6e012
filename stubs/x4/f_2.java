// Stand-in for Glide's RequestListener under its obfuscated name: c = onLoadFailed (a false
// return lets Glide go on), d = onResourceReady (true means handled).
package x4;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public interface f_2 extends RequestListener<Object> {
    void c(GlideException exception);

    boolean d(Object resource);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        c(e);
        return false;
    }

    @Override
    default boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource,
                                    boolean isFirstResource) {
        return d(resource);
    }
}
