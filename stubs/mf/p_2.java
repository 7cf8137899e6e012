// Stand-in for Kotlin's StringsKt.endsWith (M).
package mf;

public final class p_2 {
    private p_2() {
    }

    public static boolean M(String text, String suffix, boolean ignoreCase) {
        return kotlin.text.StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
