// Stand-in for a Provider-style interface (one get()) of an unidentified library merged into the app.
package provide;

public interface ValueProvider {
    Object get();
}
