// Stand-in for Room's with-context transaction block: runs the action on the database.
package transactions;

import actions.DatabaseAction;
import database.Database;

/** The same block as ConnectionTask, under the name the with-context path passes. */
public final class ContextTask extends ConnectionTask {
    public ContextTask(DatabaseAction action, Database db, Object continuation, boolean readOnly) {
        super(action, db, continuation, readOnly);
    }
}
