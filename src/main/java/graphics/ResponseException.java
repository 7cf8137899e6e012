/*
 * Unchecked exception that carries an integer error code alongside the usual message and cause,
 * set once by whichever constructor is used. getMessage substitutes a fixed heading when the code
 * is CODE_COMPOSITE.
 */
package graphics;

import zg.Item;

public final class ResponseException extends RuntimeException {
    public final int errorCode;

    public ResponseException(final String detailMessage, final int errorCode) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public ResponseException(final int errorCode) {
        super();
        this.errorCode = errorCode;
    }

    public ResponseException(final int errorCode, final Throwable throwable) {
        super(throwable);
        this.errorCode = errorCode;
    }

    public ResponseException(final int errorCode, final String detailMessage, final Throwable throwable) {
        super(detailMessage, throwable);
        this.errorCode = errorCode;
    }

    /**
     * Builds the message from the item's response, e.g. status 404 with message Not Found gives
     * "HTTP 404 Not Found", and always records CODE_UNSPECIFIED. Both error and error.response
     * must be non-null, or construction throws NullPointerException.
     */
    public ResponseException(final Item error) {
        super("HTTP " + error.response.statusCode + " " + error.response.statusMessage);
        this.errorCode = CODE_UNSPECIFIED;
    }

    public static final int CODE_COMPOSITE = 8;

    public static final int CODE_UNSPECIFIED = 9;

    @Override
    public String getMessage() {
        // Any code other than 8 falls through to the stored message, which is null when the
        // code-only constructor was used.
        switch (errorCode) {
            case CODE_COMPOSITE: {
                return "Chain of Causes for CompositeException In Order Received =>";
            }
            case CODE_UNSPECIFIED:
            default:
                return super.getMessage();
        }
    }
}
