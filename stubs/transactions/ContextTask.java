// Stand-in for Room's with-context transaction block: runs the action on the database.
package transactions;

import actions.DatabaseAction;
import database.Database;
import kotlin.jvm.functions.Function0;

public final class ContextTask implements Function0<Object> {
    public final DatabaseAction action;
    public final Database db;
    public final boolean readOnly;

    public ContextTask(DatabaseAction action, Database db, Object continuation, boolean readOnly) {
        this.action = action;
        this.db = db;
        this.readOnly = readOnly;
    }

    @Override
    public Object invoke() {
        return action.run(db);
    }
}
