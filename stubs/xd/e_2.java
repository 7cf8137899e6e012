// Stand-in for RxAndroid's main-thread Scheduler type under its obfuscated name.
package xd;

import io.reactivex.Scheduler;

public class e_2 extends wd.g_2 {
    public e_2(Scheduler delegate) {
        super(delegate);
    }
}
