package gallery;

import androidx.fragment.app.Fragment;

/**
 * The gallery page. Its host clears Glide's disk cache through TaskDispatcher(12) on a background
 * thread.
 */
public class GalleryFragment extends Fragment {
}
