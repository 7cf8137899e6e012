// Stand-in for androidx.lifecycle's ViewModel under its shrunk name: b = onCleared.
package androidx.lifecycle;

public abstract class s0_2 extends ViewModel {
    public void b() {
    }

    @Override
    protected void onCleared() {
        b();
    }
}
