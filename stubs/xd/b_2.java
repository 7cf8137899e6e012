// Stand-in for RxAndroid's AndroidSchedulers under its obfuscated name: a = mainThread().
package xd;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class b_2 {
    public static final e_2 a = new e_2(AndroidSchedulers.mainThread());

    private b_2() {
    }
}
