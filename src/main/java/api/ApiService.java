package api;

import com.sk.thumbnailmaker.activity.model.Advertise;
import com.sk.thumbnailmaker.activity.model.ThumbBG;

import retrofit2.http.GET;
import retrofit2.http.Query;
import wd.h_2;

/**
 * The app's server: start-up config, stickers and backgrounds. Paths are relative to
 * AdConfigHolder.baseUrl. load and getBackgrounds are one call under two names.
 */
public interface ApiService {
    @GET("api/config")
    h_2<Advertise> fetchAppConfig();

    /** Stickers come in the background list's shape: categories of images. */
    @GET("api/stickers")
    h_2<ThumbBG> fetchStickers(@Query("app") int app);

    @GET("api/backgrounds")
    h_2<ThumbBG> getBackgrounds(@Query("app") int app);

    @GET("api/backgrounds")
    h_2<ThumbBG> load(@Query("app") int app);
}
