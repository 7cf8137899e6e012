// Stand-in for a saved-state holder: the saver that restores a bundle.
package state;

import android.os.Bundle;

public class StateHolder {
    public Saver saver;

    public interface Saver {
        void restore(Bundle bundle);
    }
}
