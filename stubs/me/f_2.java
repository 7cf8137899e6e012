// Stand-in for RxJava 2's Schedulers under its obfuscated name: a = Schedulers.io().
package me;

import io.reactivex.schedulers.Schedulers;

import wd.g_2;

public final class f_2 {
    public static final g_2 a = new g_2(Schedulers.io());

    private f_2() {
    }
}
