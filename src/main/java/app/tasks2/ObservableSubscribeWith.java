/*
 * Delivers a source through a scheduler: the downstream observer is wrapped in an ObserverWrapper
 * and receives it as its Disposable, then a TaskRunnable built from this operator and the wrapper
 * is scheduled.
 */
package app.tasks2;

import app.imageutil.Observable;
import app.imageutil.Observer;
import app.imageutil.Scheduler;
import app.tasks2.internal.DisposableHelper;

public final class ObservableSubscribeWith extends Observable {

    public final Scheduler scheduler;
    public final Observable source;

    public ObservableSubscribeWith(Observable observable, Scheduler scheduler) {
        this.source = observable;
        this.scheduler = scheduler;
    }

    @Override
    public final void doDispatch(Observer observer) {
        ObserverWrapper li = new ObserverWrapper(observer);
        // The observer gets its Disposable before the task is scheduled and before any event.
        observer.onSubscribe(li);
        TaskRunnable asyncTask = new TaskRunnable(this, 0, li);
        // The scheduled task's disposable is held by the wrapper so disposing it cancels the task.
        DisposableHelper.set(li, this.scheduler.scheduleTask(asyncTask));
        return;
    }
}
