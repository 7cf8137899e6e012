// Stand-in for OneSignal's single-model store entry: the model factory, the preferences key and the preferences it lives in.
package preferences;

import kotlin.jvm.functions.Function0;

import settings.Preferences;

public class PreferenceEntry {
    public final Function0<?> create;
    public final String name;
    public final Preferences prefs;

    public PreferenceEntry(Function0<?> create, String name, Preferences prefs) {
        this.create = create;
        this.name = name;
        this.prefs = prefs;
    }
}
