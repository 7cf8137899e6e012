// Stand-in for RxJava 2's Scheduler under its obfuscated name: a served io.reactivex Scheduler.
// scheduleTask = scheduleDirect, its Disposable seen as the app's type.
package app.imageutil;

import app.tasks2.disposable.Disposable;

public abstract class Scheduler extends io.reactivex.Scheduler {

    public Disposable scheduleTask(Runnable run) {
        return Disposable.of(scheduleDirect(run));
    }
}
