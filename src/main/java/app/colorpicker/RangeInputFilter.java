/*
 * InputFilter that keeps a numeric field between 0 and 255 with no leading zeros. It rebuilds the
 * text the field would hold after the edit by removing the replaced range from spanned and
 * inserting src at spstart, then parses that text. The seven mode branches run identical code, so
 * mode does not change the result. Returning null accepts the edit, an empty string rejects it,
 * and "0" replaces it.
 */
package app.colorpicker;

import android.text.InputFilter;
import android.text.Spanned;

public final class RangeInputFilter implements InputFilter {
    public final int mode;

    public RangeInputFilter(int mode) {
        this.mode = mode;
    }

    // Accepts the edit only while the value stays within 0..255 and has no leading zeros.
    @Override
    public final CharSequence filter(CharSequence src, int start, int end,
                                     Spanned spanned, int spstart, int spend) {
        // null is the InputFilter value for accepting src unchanged.
        CharSequence destText = null;
        String destString = null;
        int result = 0;

        switch (this.mode) {
            case 0: {
                try {
                    // This is the current text with the replaced range spstart..spend removed.
                    destString = spanned.toString().substring(0, spstart) + spanned.toString().substring(spend);
                    // src goes in at spstart. For example, dest "12" with "3" typed at 2 becomes
                    // 123 and is accepted; dest "25" with "6" becomes 256 and is rejected.
                    result = Integer.parseInt(destString.substring(0, spstart) + src.toString() + destString.substring(spstart));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    result = 0;
                }
                break;
            }
            case 1: {
                try {
                    destString = spanned.toString().substring(0, spstart) + spanned.toString().substring(spend);
                    result = Integer.parseInt(destString.substring(0, spstart) + src.toString() + destString.substring(spstart));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    result = 0;
                }
                break;
            }
            case 2: {
                try {
                    destString = spanned.toString().substring(0, spstart) + spanned.toString().substring(spend);
                    result = Integer.parseInt(destString.substring(0, spstart) + src.toString() + destString.substring(spstart));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    result = 0;
                }
                break;
            }
            case 3: {
                try {
                    destString = spanned.toString().substring(0, spstart) + spanned.toString().substring(spend);
                    result = Integer.parseInt(destString.substring(0, spstart) + src.toString() + destString.substring(spstart));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    result = 0;
                }
                break;
            }
            case 4: {
                try {
                    destString = spanned.toString().substring(0, spstart) + spanned.toString().substring(spend);
                    result = Integer.parseInt(destString.substring(0, spstart) + src.toString() + destString.substring(spstart));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    result = 0;
                }
                break;
            }
            case 5: {
                try {
                    destString = spanned.toString().substring(0, spstart) + spanned.toString().substring(spend);
                    result = Integer.parseInt(destString.substring(0, spstart) + src.toString() + destString.substring(spstart));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    result = 0;
                }
                break;
            }
            default: {
                try {
                    destString = spanned.toString().substring(0, spstart) + spanned.toString().substring(spend);
                    result = Integer.parseInt(destString.substring(0, spstart) + src.toString() + destString.substring(spstart));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    result = 0;
                }
                break;
            }
        }

        // A negative value typed into an empty field, such as "-5", is replaced with "0".
        if (result < 0 && destString.equals("")) {
            destText = String.valueOf(0);
        } else {
            // Only values from 0 to 255 reach the leading-zero check; everything else falls
            // through to rejection.
            if (result >= 0 && result <= 255) {
                String current = destString.substring(0, spstart) + src.toString() + destString.substring(spstart);
                // Checks the edited text. Example: "05" strips to "5", which is shorter, so the
                // edit is refused.
                if (current.replaceFirst("^0+(?!$)", "").length() >= current.length()) {
                    return destText;
                }
            }
            // An empty replacement discards the typed text, so the field keeps its old content.
            destText = "";
        }
        return destText;
    }
}
