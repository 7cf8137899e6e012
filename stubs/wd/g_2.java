// Stand-in for RxJava 2's Scheduler under its obfuscated name: hands on to a served
// io.reactivex Scheduler. a = createWorker.
package wd;

import io.reactivex.Scheduler;

public class g_2 extends Scheduler {
    private final Scheduler delegate;

    public g_2(Scheduler delegate) {
        this.delegate = delegate;
    }

    public f_2 a() {
        return new f_2(delegate.createWorker());
    }

    @Override
    public Worker createWorker() {
        return delegate.createWorker();
    }
}
