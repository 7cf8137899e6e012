// Stand-in for Room's blocking transaction block: runs the block on the database.
package transactions;

import database.Database;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BlockingTask implements Function0<Object> {
    public final Function1<Object, Object> block;
    public final Database db;
    public final boolean readOnly;
    public final boolean inTransaction;

    public BlockingTask(Function1<Object, Object> block, Database db, Object continuation, boolean readOnly, boolean inTransaction) {
        this.block = block;
        this.db = db;
        this.readOnly = readOnly;
        this.inTransaction = inTransaction;
    }

    @Override
    public Object invoke() {
        // Calls block on db directly, without Room's connection and transaction.
        return block.invoke(db);
    }
}
