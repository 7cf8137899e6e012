// Stand-in for androidx.lifecycle's Lifecycle.Event under its shrunk name: the events ProcessLifecycleOwner sends.
package androidx.lifecycle;

public final class m_2 {
    public static final Lifecycle.Event ON_PAUSE = Lifecycle.Event.ON_PAUSE;
    public static final Lifecycle.Event ON_STOP = Lifecycle.Event.ON_STOP;

    private m_2() {
    }
}
