package app.palette;

import app.listeners.GradientListener;

import com.sk.thumbnailmaker.activity.model.GradientColor;

/**
 * A gradient list's listener: the static row clears the gradient or opens the gradient picker,
 * and a tapped card is applied.
 */
public interface PaletteListener extends GradientListener {
    void clearGradient();

    void showGradientPicker();

    void applyGradient(GradientColor gradientColor);

    @Override
    default void onGradientSelected(GradientColor gradientColor) {
        applyGradient(gradientColor);
    }
}
