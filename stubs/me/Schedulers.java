// Stand-in for RxJava 2's Schedulers under another obfuscated name: a = Schedulers.io().
package me;

public final class Schedulers {
    public static final wd.g_2 a = f_2.a;

    private Schedulers() {
    }
}
