// Stand-in for OneSignal's single-model store: holds its entry; the model is made on first read.
package preferences;

public class PreferenceEntryStore {
    public final PreferenceEntry entry;
    private Object model;

    public PreferenceEntryStore(PreferenceEntry entry) {
        this.entry = entry;
    }

    public Object getModel() {
        if (model == null) {
            model = entry.create.invoke();
        }
        return model;
    }
}
