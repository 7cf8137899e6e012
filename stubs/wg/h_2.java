// Stand-in for Okio's BufferedSink: writeByte and Z = write(ByteString).
package wg;

public interface h_2 {
    h_2 writeByte(int b);

    h_2 Z(j_2 byteString);
}
