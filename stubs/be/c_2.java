// Stand-in for RxJava 2's CompositeDisposable under its obfuscated name; the int names the kind
// of the merged original and is not used.
package be;

public class c_2 extends CompositeDisposable {
    public c_2() {
    }

    public c_2(int kind) {
    }
}
