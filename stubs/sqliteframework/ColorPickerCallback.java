// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper: keeps what it was opened with.
package sqliteframework;

import android.content.Context;

import sqlite.ColorListAdapter;
import sqlitecallback.OpenHelperCallback;

public final class ColorPickerCallback implements ColorListAdapter {
    public final Context context;
    public final String name;
    public final OpenHelperCallback callback;
    public final boolean useNoBackupDirectory;
    public final boolean allowDataLossOnRecovery;

    /**
     * Only keeps its arguments; FrameworkSQLiteOpenHelper also opens the database on demand.
     */
    public ColorPickerCallback(Context context, String name, OpenHelperCallback callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }
}
