// Stand-in for ViewPager2's FragmentStateAdapter lifecycle callback: once the fragment's view exists it goes into the page container.
package c3;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.thumbnail.ui.PosterPagerAdapter;

public final class FragmentPlacement extends FragmentManager.FragmentLifecycleCallbacks {
    public final PosterPagerAdapter adapter;
    public final Fragment fragment;
    public final FrameLayout container;

    public FragmentPlacement(PosterPagerAdapter adapter, Fragment fragment, FrameLayout container) {
        this.adapter = adapter;
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        if (f == fragment) {
            fm.unregisterFragmentLifecycleCallbacks(this);
            PosterPagerAdapter.attachViewToLayout(v, container);
        }
    }
}
