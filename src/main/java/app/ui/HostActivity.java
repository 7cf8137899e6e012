package app.ui;

import android.content.Context;
import android.content.ContextWrapper;

/** The activity an OptionsDialogBase is shown over, as the context its dialog is built on. */
public class HostActivity extends ContextWrapper {
    public HostActivity(Context base) {
        super(base);
    }
}
