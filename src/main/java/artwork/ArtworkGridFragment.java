package artwork;

import app.thumbnail.ui.MultiTypeAdapter;

/**
 * A grid fragment of artwork whose span sizes follow its adapter's view types.
 */
public class ArtworkGridFragment extends androidx.fragment.app.b_2 {
    public MultiTypeAdapter adapter;
}
