// Stand-in for a page-change listener: r = onPageScrolled, h = onPageSelected, o = onPageScrollStateChanged.
package p;

public interface v0_2 {
    void r(int position, float positionOffset);

    void h(int position);

    void o(int state);
}
