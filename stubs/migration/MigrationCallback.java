// Stand-in for Room's AutoMigrationSpec: onPostMigrate.
package migration;

import sqlite.SqliteDatabase;

public interface MigrationCallback {
    void onPostMigrate(SqliteDatabase db);
}
