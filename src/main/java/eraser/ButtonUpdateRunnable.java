/*
 * Applies a stored background resource, enabled flag and number to an image view and a text label
 * in one run() call, so the three updates can be handed off together as a single Runnable.
 */
package eraser;

import android.widget.ImageView;
import android.widget.TextView;

public final class ButtonUpdateRunnable implements Runnable {
    public final ImageView view;
    public final int backgroundRes;
    public final boolean enabled;
    public final TextView label;
    public final int value;

    public ButtonUpdateRunnable(ImageView imageView, int i, boolean z, TextView textView, int i2) {
        this.view = imageView;
        this.backgroundRes = i;
        this.enabled = z;
        this.label = textView;
        this.value = i2;
    }

    @Override
    public final void run() {
        int res = this.backgroundRes;
        ImageView imageView = this.view;
        imageView.setBackgroundResource(res);
        boolean enabled = this.enabled;
        imageView.setEnabled(enabled);
        TextView textLabel = this.label;
        // The int is shown as decimal text, e.g. 12 becomes "12".
        String valueString = String.valueOf(this.value);
        textLabel.setText(valueString);
    }
}
