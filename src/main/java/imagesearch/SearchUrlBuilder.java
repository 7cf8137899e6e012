package imagesearch;

import android.net.Uri;

import constants.FilterConstants;
import thumbnail.image.AdConfigHolder;

/**
 * The image search page for a query, on the app's server (AdConfigHolder.baseUrl), with the size
 * filter from FilterConstants.
 */
public final class SearchUrlBuilder {
    private SearchUrlBuilder() {
    }

    public static String buildUrl(String query) {
        return Uri.parse(AdConfigHolder.baseUrl).buildUpon()
                .appendEncodedPath("search")
                .appendQueryParameter("tbm", "isch")
                .appendQueryParameter("q", query)
                .appendQueryParameter("tbs", "isz:ex,iszw:" + FilterConstants.filterWidth + ",iszh:" + FilterConstants.filterHeight)
                .build().toString();
    }
}
