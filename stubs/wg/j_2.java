// Stand-in for Okio's ByteString.
package wg;

public class j_2 {
    public final byte[] data;

    public j_2(byte[] data) {
        this.data = data;
    }
}
