// Stand-in for RxJava 2's Flowable under its obfuscated name: a = bufferSize().
package wd;

public final class a_2 {
    public static final int a = io.reactivex.Flowable.bufferSize();

    private a_2() {
    }
}
