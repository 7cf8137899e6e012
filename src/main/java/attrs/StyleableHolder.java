package attrs;

import com.sk.thumbnailmaker.R;

/**
 * The attribute set MyBannerView reads; index 0 is its view_height.
 */
public final class StyleableHolder {
    public static final int[] styleable = R.styleable.MyBannerView;

    private StyleableHolder() {
    }
}
