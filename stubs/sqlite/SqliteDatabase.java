// Stand-in for androidx.sqlite's SupportSQLiteDatabase: execSQL.
package sqlite;

public interface SqliteDatabase {
    void execSQL(String sql);
}
