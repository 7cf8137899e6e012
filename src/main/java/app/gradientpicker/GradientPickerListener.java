package app.gradientpicker;

/** Takes a single colour where a gradient was expected. */
public interface GradientPickerListener {
    void applyColorValue(int color);
}
