// Stand-in for Glide's GlideException under its obfuscated name.
package h4;

public class w_2 extends Exception {
    public w_2(String message, Throwable cause) {
        super(message, cause);
    }
}
