package com.sk.thumbnailmaker.view;

import android.graphics.PointF;

/**
 * A two-finger span vector.
 */
public class Vector2D extends PointF {
    public Vector2D() {
        super();
    }
}
