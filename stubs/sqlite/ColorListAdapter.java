// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper: only the type the open-helper factory returns.
package sqlite;

public interface ColorListAdapter {
}
