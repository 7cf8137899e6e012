// Stand-in for OneSignal's preferences service: only the type the model stores are built with.
package settings;

public interface Preferences {
}
