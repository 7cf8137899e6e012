package app.theme;

import android.content.Context;
import android.view.ContextThemeWrapper;

/** The host context under a picker dialog's theme (ColorPickerLight). */
public class PickerThemeContext extends ContextThemeWrapper {
    public PickerThemeContext(Context base, int themeResId) {
        super(base, themeResId);
    }
}
