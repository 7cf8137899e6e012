// Stand-in for WorkManager's serial task executor.
package w3;

import java.util.concurrent.Executor;

public class e_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
