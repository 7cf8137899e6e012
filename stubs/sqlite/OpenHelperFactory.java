// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Factory.
package sqlite;

import sqliteconfig.OpenHelperConfiguration;

public interface OpenHelperFactory {
    ColorListAdapter create(OpenHelperConfiguration configuration);
}
