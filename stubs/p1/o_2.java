// Stand-in for androidx.fragment's FragmentStateManager holder whose y refreshes (N).
package p1;

public class o_2 {
    public Refresher y;

    public interface Refresher {
        void N();
    }
}
