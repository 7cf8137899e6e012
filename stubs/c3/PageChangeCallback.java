// Stand-in for ViewPager2's FragmentStateAdapter page callback: a settled or selected page updates the fragments' max lifecycle.
package c3;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final PagerMediator mediator;

    public PageChangeCallback(PagerMediator mediator) {
        this.mediator = mediator;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mediator.setAllowed(false);
    }

    @Override
    public void onPageSelected(int position) {
        mediator.setAllowed(false);
    }
}
