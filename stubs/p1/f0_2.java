// Stand-in for androidx.fragment's child FragmentManager holder: y restores the saved state (E).
package p1;

import android.os.Bundle;

public class f0_2 {
    public Restorer y;

    public interface Restorer {
        void E(Bundle state);
    }
}
