// Stand-in for RxJava 2's ObjectHelper under its obfuscated name: a = requireNonNull.
package ce;

public final class a_2 {
    private a_2() {
    }

    public static Object a(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
