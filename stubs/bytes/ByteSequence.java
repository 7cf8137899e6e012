// Stand-in for Okio's ByteString as the public-suffix lookup reads it: size, getByte, substring, string.
package bytes;

import java.nio.charset.Charset;
import java.util.Arrays;

public class ByteSequence {
    private final byte[] data;

    public ByteSequence(byte[] data) {
        this.data = data;
    }

    public int size() {
        return data.length;
    }

    public byte getByte(int index) {
        return data[index];
    }

    public ByteSequence substring(int begin, int end) {
        return new ByteSequence(Arrays.copyOfRange(data, begin, end));
    }

    public String string(Charset charset) {
        return new String(data, charset);
    }
}
