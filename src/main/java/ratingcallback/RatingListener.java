package ratingcallback;

/**
 * The host of RatingDialogFragment hears the stars chosen (1 to 5) when "Rate now" is pressed.
 */
public interface RatingListener {
    void onRatingSelected(int rating);
}
