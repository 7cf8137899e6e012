/*
 * Turns a settled page number into a LinePageIndicator offset.
 */
package app.tasks;

import com.sk.thumbnailmaker.collage.pagerlayout.LinePageIndicator;

/**
 * Page-change callbacks. Kind 0 moves a LinePageIndicator to the settled page.
 */
public final class PageChangeDispatcher {
    public final int kind;
    public final Object target;

    public PageChangeDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onPageSelected(int page) {
        LinePageIndicator indicator = (LinePageIndicator) target;
        // The offset is the page times the indicator's position count: page 2 with 3 positions
        // gives an offset of 6 over a span of 3.
        indicator.setOffset(page * indicator.getPositionCount(), indicator.getPositionCount());
    }
}
