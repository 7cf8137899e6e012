// Stand-in for Kotlin's StringsKt.isBlank (a0).
package mf;

public final class i_2 {
    private i_2() {
    }

    public static boolean a0(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
