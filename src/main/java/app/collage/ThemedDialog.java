/*
 * Dialog subclass that only passes a context and a theme resource to Dialog.
 */
package app.collage;

import android.app.Dialog;
import android.content.Context;

public final class ThemedDialog extends Dialog {
    public ThemedDialog(Context ctx, int theme) {
        super(ctx, theme);
    }
}
