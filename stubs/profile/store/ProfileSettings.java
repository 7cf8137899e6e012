// Stand-in for OneSignal's properties model: the (empty) model a PrefsProfileStore makes.
package profile.store;

public class ProfileSettings {
}
