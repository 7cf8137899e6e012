// Stand-in for androidx.lifecycle's MutableLiveData under its shrunk name: e = postValue, f = setValue; a (lock), f (pending value) and k (not set) are what the post runnable (TaskDispatcher case 1) reads.
package androidx.lifecycle;

public class a0_2 extends MutableLiveData<Object> {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;

    public a0_2() {
    }

    public a0_2(Object value) {
        super(value);
    }

    public void e(Object value) {
        postValue(value);
    }

    public void f(Object value) {
        setValue(value);
    }
}
