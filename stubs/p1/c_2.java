// Stand-in for androidx.fragment's animation info: d = completeSpecialEffect.
package p1;

public interface c_2 {
    void d();
}
