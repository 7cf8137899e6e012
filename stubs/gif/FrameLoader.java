// Stand-in for Glide's GifFrameLoader: its decoder and the data it decodes.
package gif;

import java.nio.ByteBuffer;

public class FrameLoader {
    public Decoder decoder;

    public static class Decoder {
        public ByteBuffer data;
    }
}
