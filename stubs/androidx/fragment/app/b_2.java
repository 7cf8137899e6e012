// Stand-in for androidx.fragment's Fragment under its shrunk name: i = getActivity, P = requireView; e0, x, k0_3 and h are the internals the kind bags' library cases name.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.View;

public class b_2 extends Fragment {
    public View e0;
    public Bundle x;
    public p1.f0_2 k0_3;

    public final FragmentActivity i() {
        return getActivity();
    }

    public final View P() {
        return requireView();
    }

    // Starts the postponed enter transition once the view exists.
    public void h() {
        startPostponedEnterTransition();
    }

    // Lifecycle under the shrunk names the app's fragments override: A = onCreate (the field A
    // holds the arguments by then), B = onCreateView, C = onDestroy, D = onDestroyView; U =
    // setHasOptionsMenu; Z stands for the called-super flag.
    public Bundle A;
    public boolean Z;

    public void A(Bundle savedInstanceState) {
    }

    public View B(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void C() {
    }

    public void D() {
    }

    public final void U(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        A = getArguments();
        A(savedInstanceState);
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        if (A == null) {
            A = getArguments();
        }
        return B(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        D();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        C();
    }
}
