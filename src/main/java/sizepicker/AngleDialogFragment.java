package sizepicker;

import app.sizes.SizeListener;

/**
 * The host of the size panel: a ratio ("16:9") or an exact size ("1280:720") was chosen. A size
 * button of the collage size grid is the same choice as an exact size.
 */
public interface AngleDialogFragment extends SizeListener {
    void onRatioChosen(String ratio);

    void onSizeChosen(String size);

    @Override
    default void onSizeSelected(String size) {
        onSizeChosen(size);
    }
}
