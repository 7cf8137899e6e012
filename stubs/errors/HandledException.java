// Stand-in for an error an error handler gets.
package errors;

public class HandledException extends RuntimeException {
    public HandledException(String message) {
        super(message);
    }
}
