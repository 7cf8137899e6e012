package app.sizes;

/**
 * Told the size a size button stands for, as "width:height".
 */
public interface SizeListener {
    void onSizeSelected(String size);
}
