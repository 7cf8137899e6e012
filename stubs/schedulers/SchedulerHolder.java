// Stand-in for RxJava 2's Schedulers.io() under an obfuscated holder name.
package schedulers;

public final class SchedulerHolder {
    public static final wd.g_2 instance = me.f_2.a;

    private SchedulerHolder() {
    }
}
