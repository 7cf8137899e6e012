// Stand-in for an error handler: handle.
package errors;

public interface ErrorHandler {
    Object handle(HandledException error);
}
