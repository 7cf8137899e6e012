package utils;

import com.sk.thumbnailmaker.activity.model.Advertise;

/**
 * The Unity placements' view of the start-up ad config: null until one is given, and flag 6 selects
 * Unity.
 */
public final class AdConfig {
    public static Advertise adData;

    private AdConfig() {
    }
}
