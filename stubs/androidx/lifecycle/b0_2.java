// Stand-in for androidx.lifecycle's Observer under its shrunk name: u = onChanged.
package androidx.lifecycle;

public interface b0_2 extends Observer<Object> {
    void u(Object value);

    @Override
    default void onChanged(Object value) {
        u(value);
    }
}
