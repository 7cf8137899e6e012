package app.colorpicker;

import android.graphics.Matrix;
import android.view.View;

import com.sk.thumbnailmaker.R;

import java.util.ArrayList;

/**
 * Handles a click on one gradient swatch. It clears the highlight on the previously selected
 * holder. When the dialog's reverse checkbox, rotation matrix, rotation button and degree label
 * all exist, it records the gradient on the dialog, unchecks reverse without firing the dialog's
 * listener and rotates the linear angle back to 0. It then applies the gradient's colors. Finally
 * it highlights this row, stores its position in the adapter and calls adapter.e().
 */
public final class GradientClickListener implements View.OnClickListener {
    public final GradientAdapter adapter;

    public final GradientViewHolder holder;
    public final int position;

    public GradientClickListener(GradientAdapter adapter, int position, GradientViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    // Moves the selection to the clicked gradient and applies it to the dialog.
    @Override
    public void onClick(View view) {
        GradientAdapter adapter = this.adapter;
        GradientPickerDialog dialog = adapter.dialog;
        // Without a listener on the adapter, the click does nothing.
        if (adapter.listener != null) {
            int oldPos = adapter.selectedPosition;

            // This returns null when the old row is off screen or the position is -1; that row is
            // redrawn correctly the next time it is bound.
            GradientViewHolder oldVh = (GradientViewHolder) adapter.recyclerView.findViewHolderForAdapterPosition(oldPos);
            if (oldVh != null) {
                oldVh.selectedIcon.setVisibility(View.GONE);
                oldVh.selectCard.setBackgroundResource(R.drawable.ob_cs_unselect_border_trans);
            }

            ArrayList items = adapter.items;
            int pos = this.position;

            ColorGradient gradient = (ColorGradient) items.get(pos);
            if (gradient != null && dialog.reverseCheckBox != null && dialog.rotationMatrix != null && dialog.rotationButton != null && dialog.linearDegreeLabel != null) {
                dialog.selectedGradient = gradient;
                dialog.selectedIndex = pos;
                // The listener is removed before setChecked(false) so the reset does not reach the
                // dialog's onCheckedChanged, and it is attached again afterwards.
                dialog.reverseCheckBox.setOnCheckedChangeListener(null);
                dialog.reverseCheckBox.setChecked(false);
                dialog.reverseCheckBox.setOnCheckedChangeListener(dialog);
                dialog.linearAngle = 0;

                Matrix matrix = dialog.rotationMatrix;
                // pendingIndex holds 360 minus the current angle, so this rotates by minus the old
                // angle. For example, an angle of 90 gives pendingIndex 270 and a rotation of -90
                // about the button's center; pendingIndex then becomes 360.
                float degree = dialog.pendingIndex - 360;

                matrix.postRotate(degree, dialog.rotationWidth / 2.0f, dialog.rotationHeight / 2.0f);

                dialog.rotationButton.setImageMatrix(dialog.rotationMatrix);
                dialog.pendingIndex = 360 - dialog.linearAngle;
                dialog.linearDegreeLabel.setText(String.valueOf(dialog.linearAngle) + "°");

                if (dialog.selectedGradient != null) {
                    dialog.setColors(dialog.selectedGradient.getColors(), false);
                }
            }

            adapter.selectedPosition = pos;

            GradientViewHolder vh = this.holder;
            vh.selectCard.setBackgroundResource(R.drawable.ob_cs_select_border);
            vh.selectedIcon.setVisibility(View.VISIBLE);

            adapter.e();
        }
    }
}
