// Stand-in for a WorkManager suspend helper under an obfuscated name (work-runtime is not in the build): a runs nothing here.
package r3;

public final class f_2 {

    public static Object a(Object first, Object second, kotlin.coroutines.Continuation continuation) {
        return null;
    }
}
