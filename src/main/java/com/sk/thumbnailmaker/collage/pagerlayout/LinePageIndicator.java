package com.sk.thumbnailmaker.collage.pagerlayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import app.tasks.PageIndicatorBase;

/**
 * A row of short lines, one per pager page, with the current page's line drawn over them in the
 * selected colour. The base class draws; this class holds the line geometry and colours.
 */
public class LinePageIndicator extends PageIndicatorBase {
    public float lineWidth;
    public float strokeWidth;
    public int defaultColor = Color.parseColor("#33000000");
    public int selectedColor = Color.parseColor("#FF4149B6");
    public boolean roundedCorners = true;

    public LinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        lineWidth = 24 * density;
        strokeWidth = 4 * density;
        setPositionCount(1);
    }

    /** The line starting at x, centred vertically on y. */
    public RectF lineRect(Float x, Float y) {
        float margin = lineWidth / 8f;
        return new RectF(x + margin, y - strokeWidth / 2f, x + lineWidth - margin, y + strokeWidth / 2f);
    }

    /** Shows pageCount lines with the first one selected, redrawing the cached background. */
    public void setPages(int pageCount, int positionCount) {
        setPageCount(pageCount);
        setPositionCount(Math.max(1, positionCount));
        setSelectedPosition(0);
        setCachedBitmap(null);
        requestLayout();
        invalidate();
    }

    /** Moves the selected line to offset / positionCount pages. */
    public void setOffset(int offset, int positionCount) {
        setPositionCount(Math.max(1, positionCount));
        setSelectedPosition(offset);
        invalidate();
    }
}
