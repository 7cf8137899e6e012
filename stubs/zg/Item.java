// Stand-in for Retrofit's HttpException under an obfuscated name: the failed response whose status
// (code and message) the app's ResponseException reads.
package zg;

public class Item extends RuntimeException {
    public final Status response;

    public Item(int statusCode, String statusMessage) {
        super("HTTP " + statusCode + " " + statusMessage);
        this.response = new Status(statusCode, statusMessage);
    }

    public static final class Status {
        public final int statusCode;
        public final String statusMessage;

        public Status(int statusCode, String statusMessage) {
            this.statusCode = statusCode;
            this.statusMessage = statusMessage;
        }
    }
}
