/*
 * Holds a new RatingConfig and fills it one field per method. It sets fixed title, message, button
 * and hint texts, the launcher icon, a color resource for the buttons and a copy of the feedback
 * list. kind is stored, but no method here reads it.
 */
package ratingbuilder;

import java.util.ArrayList;
import java.util.List;

import app.rating.ui.RatingConfig;

/**
 * Fills a RatingConfig with the rating dialog's default texts; kind 1 is the share screen's "rate
 * us" dialog.
 */
public final class RatingDialogBuilder {
    public final int kind;
    public final Object config = new RatingConfig();

    public RatingDialogBuilder(int kind) {
        this.kind = kind;
    }

    /**
     * config is typed Object, so this cast gives the methods typed access to it.
     */
    private RatingConfig config() {
        return (RatingConfig) config;
    }

    public void applyTitle() {
        config().title = "Rate us";
    }

    public void applyIcon() {
        config().icon = com.sk.thumbnailmaker.R.mipmap.ic_launcher;
    }

    public void applyMessage() {
        config().message = "How do you like the app?";
    }

    public void setFeedBackList(List<String> feedBackList) {
        // The list is copied, so later changes to the caller's list do not reach the config; a
        // null list throws NullPointerException.
        config().feedBackList = new ArrayList<>(feedBackList);
    }

    public void applyPositiveButton() {
        config().positiveText = "Rate now";
    }

    public void applyNegativeButton() {
        config().negativeText = "Later";
    }

    public void applyFeedbackHint() {
        config().feedbackHint = "Tap a star to rate";
    }

    public void applyButtonColor() {
        config().buttonColor = com.sk.thumbnailmaker.R.color.text_color;
    }
}
