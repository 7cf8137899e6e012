/*
 * Declares one Retrofit GET on api/thumbnails that returns the template category list as a Single.
 */
package ja;

import com.sk.thumbnailmaker.activity.model.ThumbnailDataList;
import com.sk.thumbnailmaker.activity.model.ThumbnailWithList;

import app.imageutil.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The home screen's template categories (ThumbnailDataList items). */
public interface ThumbnailService {
    /**
     * Each argument is sent as the query parameter named in its annotation.
     */
    @GET("api/thumbnails")
    Single<ThumbnailWithList<ThumbnailDataList>> getThumbnailList(@Query("lang") String langList, @Query("app") int app,
                            @Query("offset") int offset, @Query("platform") String platform);
}
