package com.sk.thumbnailmaker.eraser;

import android.graphics.PointF;

/**
 * The vector between the two fingers of a gesture.
 */
public class Vector2D extends PointF {
    public Vector2D() {
        super();
    }

    /**
     * The signed angle in degrees that turns the first vector onto the second; both are
     * normalised first.
     */
    public static float getAngle(Vector2D vector1, Vector2D vector2) {
        vector1.normalize();
        vector2.normalize();
        double degrees = (180.0 / Math.PI) * (Math.atan2(vector2.y, vector2.x) - Math.atan2(vector1.y, vector1.x));
        return (float) degrees;
    }

    public void normalize() {
        float length = (float) Math.sqrt(x * x + y * y);
        // A zero vector has no direction and stays as it is.
        if (length != 0.0f) {
            x /= length;
            y /= length;
        }
    }
}
