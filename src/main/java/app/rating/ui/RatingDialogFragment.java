/*
 * Builds the rating dialog in code from the RatingConfig in the arguments: a vertical layout
 * holding a five-star bar and a text line, wrapped in an AlertDialog whose title, icon, message
 * and button labels come from the config. The bar's change listener swaps the text line for the
 * label of the chosen star count. The positive button reads the bar only at the moment it is
 * pressed.
 */
package app.rating.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import ratingcallback.RatingListener;

/**
 * A five-star rating dialog built from the RatingConfig in its arguments ("data"). Each star count
 * shows its label from feedBackList; "Rate now" hands the stars to the host activity's
 * RatingListener and closes, the negative button only closes.
 */
public class RatingDialogFragment extends DialogFragment {
    /** Set by the host before it adds the fragment itself, as DialogFragment.show would. */
    public boolean dismissed;
    public boolean shownByHost;
    public RatingBar ratingBar;
    public TextView feedbackText;

    public void applyArguments(Bundle args) {
        setArguments(args);
    }

    /**
     * Missing arguments or a missing "data" entry give a fresh RatingConfig, so onCreateDialog
     * never works on null: it is cancelable, with an empty label list and zero colours and style.
     */
    public RatingConfig getConfig() {
        RatingConfig config = getArguments() == null ? null : (RatingConfig) getArguments().getSerializable("data");
        return config == null ? new RatingConfig() : config;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RatingConfig config = getConfig();
        // This is set on the fragment, so isCancelable false stops both the back key and outside
        // touches from closing the dialog.
        setCancelable(config.isCancelable);
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        ratingBar = new RatingBar(requireContext());
        ratingBar.setNumStars(5);
        // Whole steps keep the float rating an exact star count, so the (int) casts below lose
        // nothing.
        ratingBar.setStepSize(1.0f);
        // A value of 0 means no colour resource, so the bar keeps its theme tint.
        if (config.starColor != 0) {
            ratingBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), config.starColor)));
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(ratingBar, params);
        feedbackText = new TextView(requireContext());
        feedbackText.setText(config.feedbackHint);
        if (config.feedbackTextColor != 0) {
            feedbackText.setTextColor(ContextCompat.getColor(requireContext(), config.feedbackTextColor));
        }
        // The params are copied so each child view gets its own LayoutParams object.
        layout.addView(feedbackText, new LinearLayout.LayoutParams(params));
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            int stars = (int) rating;
            // The label index is the star count minus one. With four labels, three stars shows
            // feedBackList.get(2), while zero or five stars leave the text unchanged.
            if (stars >= 1 && stars <= config.feedBackList.size()) {
                feedbackText.setText(config.feedBackList.get(stars - 1));
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setView(layout)
                .setPositiveButton(config.positiveText, (dialog, which) -> {
                    // Only a host activity that implements RatingListener gets the stars;
                    // otherwise the press just closes. Pressing before choosing passes 0.
                    if (getActivity() instanceof RatingListener) {
                        ((RatingListener) getActivity()).onRatingSelected((int) ratingBar.getRating());
                    }
                })
                .setNegativeButton(config.negativeText, null);
        builder.setTitle(config.title);
        if (config.icon != 0) {
            builder.setIcon(config.icon);
        }
        if (config.message != null) {
            builder.setMessage(config.message);
        }
        AlertDialog dialog = builder.create();
        // The window can be null here; the style id is used as the window's animation resource.
        if (config.style != 0 && dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = config.style;
        }
        return dialog;
    }
}
