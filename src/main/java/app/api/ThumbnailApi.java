/*
 * Declares the template endpoints as Retrofit GET calls, each sending the app number as a query
 * parameter.
 */
package app.api;

import com.sk.thumbnailmaker.activity.model.ThumbnailCo;
import com.sk.thumbnailmaker.activity.model.ThumbnailKey;
import com.sk.thumbnailmaker.activity.model.ThumbnailThumbFull;
import com.sk.thumbnailmaker.activity.model.ThumbnailWithList;

import retrofit2.http.GET;
import retrofit2.http.Query;
import wd.h_2;

/** Templates: the API key, the template list of a ratio and one template. */
public interface ThumbnailApi {
    @GET("api/key")
    h_2<ThumbnailKey> getApiKey(@Query("app") int app);

    /**
     * offset pages through the list and ratio narrows it; the same key query is sent here and in
     * getTemplate.
     */
    @GET("api/templates")
    h_2<ThumbnailWithList<ThumbnailThumbFull>> getTemplateList(@Query("key") String key, @Query("app") int app,
                                           @Query("offset") int offset, @Query("ratio") String ratio);

    /**
     * catId and postId pick one template and are sent as cat_id and post_id.
     */
    @GET("api/template")
    h_2<ThumbnailCo> getTemplate(@Query("key") String key, @Query("app") int app,
                                 @Query("cat_id") int catId, @Query("post_id") int postId);
}
