// Stand-in for RxJava's Exceptions helper (y = throwIfFatal) and concurrent-futures' future launcher (t), merged under one shrunk name: only what the app's kind bags call.
package android.support.v4.media.session;

public final class a_2 {
    private a_2() {
    }

    // Rethrows errors no caller should swallow.
    public static void y(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    // Wraps a started job in a resolvable future whose delegate takes listeners.
    public static x.l_2 t(Object context, Object block) {
        return new x.l_2();
    }
}
