// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Callback: only the type handed on.
package sqlitecallback;

public abstract class OpenHelperCallback {
}
