// Stand-in for Glide's GifHeaderParser: b = raw data, c = header.
package d4;

public class c_2 {
    public Object b;
    public Object c;
}
