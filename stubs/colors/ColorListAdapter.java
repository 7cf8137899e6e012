// Stand-in for RxJava 2's CompositeDisposable under another obfuscated name; the int names the
// kind of the merged original and is not used.
package colors;

public class ColorListAdapter extends be.c_2 {
    public ColorListAdapter(int kind) {
        super(kind);
    }
}
