// Stand-in for Glide's VideoDecoder.MediaInitializer.
package video;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaInitializer {
    void initializeExtractor(MediaExtractor extractor, Object value) throws IOException;

    void initializeRetriever(MediaMetadataRetriever retriever, Object value);
}
