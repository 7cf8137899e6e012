package app.rating.ui;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What RatingDialogFragment shows, handed over in its arguments under "data". Colours and the
 * style are resource ids; 0 keeps the default.
 */
public final class RatingConfig implements Serializable {
    public String title;
    public int icon;
    public String message;
    public List<String> feedBackList = new ArrayList<>();
    public String positiveText;
    public String negativeText;
    public String feedbackHint;
    public int buttonColor;
    public boolean isCancelable = true;
    public int starColor;
    public int titleTextColor;
    public int shouldHideTitle;
    public int feedbackTextColor;
    public int rateNowContentTextColor;
    public int style;
    public boolean doNotShowAgainFlag;
    public boolean isUpdateRatingGoogleLayout;
}
