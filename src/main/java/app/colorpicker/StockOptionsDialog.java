package app.colorpicker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.sk.thumbnailmaker.R;

import app.alert.DialogBuilder;
import app.dialogs.OptionsDialogBase;
import app.imagepicker.ResultDispatcher;
import app.ui.DialogParams;
import app.ui.HostActivity;

import java.util.ArrayList;

/**
 * Dialog listing angle options passed in the arguments under "stockOptions", with a title under
 * "title" and a Cancel button. Picking entry i for i from 0 to 7 sets the linear angle of the
 * GradientPickerDialog obtained from rotationListener.getDelegate() to i times 45 degrees. It then
 * rotates the preview by the difference from the previous angle, stores 360 minus the new angle in
 * pendingIndex and updates the degree label.
 */
public class StockOptionsDialog extends OptionsDialogBase implements DialogInterface.OnClickListener {
    public String title;
    public ResultDispatcher rotationListener;
    public ArrayList stockOptions;

    @Override
    public final Dialog onCreateDialog() {
        HostActivity host = this.getHostActivity();

        final Bundle args = this.arguments;
        // Without arguments or with an empty option list, no dialog is built and null is returned.
        if (args != null) {
            this.stockOptions = args.getStringArrayList("stockOptions");
            this.title = args.getString("title");
            final ArrayList opts = this.stockOptions;
            if (opts != null && opts.size() > 0) {

                DialogBuilder builder = new DialogBuilder(host, R.style.AlertDialog_AppCompat);
                DialogParams params = (DialogParams) builder.params;

                params.title = this.title;
                // The options are copied into a String array because the dialog parameters take an
                // array of items.
                String[] items = new String[this.stockOptions.size()];
                for (int i = 0; i < this.stockOptions.size(); i++) {
                    items[i] = (String) this.stockOptions.get(i);
                }
                params.items = items;
                params.itemClickListener = this;

                // Cancel reports to the same onClick with DialogInterface.BUTTON_NEGATIVE, which
                // is -2.
                builder.setNegativeButton("Cancel", this);

                return builder.create();
            }
        }
        return null;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
    }

    // Each option sets the linear gradient angle in 45 degree steps.
    @Override
    public void onClick(DialogInterface dialogInterface, int position) {
        // The range check drops button codes such as -2 and any position past the end of the list.
        if (position > -1 && position < this.stockOptions.size()) {
            String value = (String) this.stockOptions.get(position);
            if (this.rotationListener != null) {
                // The delegate must be a GradientPickerDialog, or this cast throws
                // ClassCastException.
                GradientPickerDialog d = (GradientPickerDialog) this.rotationListener.getDelegate();
                // Positions past 7 keep the current angle, so the rotation below is 0 when
                // pendingIndex matches that angle.
                switch (position) {
                    case 0:
                        d.linearAngle = 0;
                        break;
                    case 1:
                        d.linearAngle = 45;
                        break;
                    case 2:
                        d.linearAngle = 90;
                        break;
                    case 3:
                        d.linearAngle = 135;
                        break;
                    case 4:
                        d.linearAngle = 180;
                        break;
                    case 5:
                        d.linearAngle = 225;
                        break;
                    case 6:
                        d.linearAngle = 270;
                        break;
                    case 7:
                        d.linearAngle = 315;
                        break;
                }
                // The rotation uses the old pendingIndex, so it must run before the update. For
                // example, going from 0 to 90 degrees rotates by 360 - 270 = 90, and pendingIndex
                // becomes 270.
                GradientPickerDialog.rotatePreview(d, d.pendingIndex - (360 - d.linearAngle));
                d.pendingIndex = 360 - d.linearAngle;
                if (d.linearDegreeLabel != null) {
                    d.linearDegreeLabel.setText(String.valueOf(d.linearAngle) + "°");
                }
            }
        }
    }
}
