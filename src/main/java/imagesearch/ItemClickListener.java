package imagesearch;

/**
 * Told which item of a list was tapped.
 */
public interface ItemClickListener<P, T> {
    void onItemClick(P position, T item);
}
