// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Configuration: name and callback.
package sqliteconfig;

public final class OpenHelperConfiguration {
    public final String name;
    public final Object callback;

    public OpenHelperConfiguration(String name, Object callback) {
        this.name = name;
        this.callback = callback;
    }
}
