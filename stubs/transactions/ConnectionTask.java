// Stand-in for Room's use-connection transaction block: runs the action on the database.
package transactions;

import actions.DatabaseAction;
import database.Database;
import kotlin.jvm.functions.Function0;

public class ConnectionTask implements Function0<Object> {
    public final DatabaseAction action;
    public final Database db;
    public final boolean readOnly;

    public ConnectionTask(DatabaseAction action, Database db, Object continuation, boolean readOnly) {
        this.action = action;
        this.db = db;
        this.readOnly = readOnly;
    }

    @Override
    public Object invoke() {
        return action.run(db);
    }
}
