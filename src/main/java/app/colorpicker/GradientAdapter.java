package app.colorpicker;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sk.thumbnailmaker.R;

import app.list.ItemAdapter;
import app.list.ItemHolder;
import app.tasks2.ResourceHandler;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * RecyclerView adapter that shows ColorGradient items as swatches for GradientPickerDialog.
 * onBindViewHolder builds a left-to-right GradientDrawable for each row, using the adapter-wide
 * gradientType. It shows the pro label when isFree is not 1, marks the row at selectedPosition and
 * attaches a GradientClickListener. selectedPosition is shared state: GradientClickListener and
 * findColorIndex write it, and the RecyclerView captured on attach lets the click listener find
 * the previously selected holder.
 */
public final class GradientAdapter extends ItemAdapter {
    public int gradientType;
    public int selectedPosition;
    public final GradientPickerDialog dialog;
    public final ArrayList items;
    public final ResourceHandler listener;
    public RecyclerView recyclerView;

    public GradientAdapter(GradientPickerDialog dialog, ResourceHandler listener, ArrayList list) {
        super();
        // -1 means nothing is selected, so no row is highlighted until a click or findColorIndex
        // sets a position.
        this.selectedPosition = -1;
        // This value goes to GradientDrawable.setGradientType, where 0 is linear, 1 radial and 2
        // sweep.
        this.gradientType = 0;
        this.dialog = dialog;
        this.items = list;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }


    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The view is stored so that GradientClickListener can look up the holder at the old
        // selected position.
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(ItemHolder viewHolder, int position) {
        if (viewHolder instanceof GradientViewHolder) {
            GradientViewHolder holder = (GradientViewHolder) viewHolder;
            ImageView selectedIcon = holder.selectedIcon;
            View selectCard = holder.selectCard;
            ImageView proLabel = holder.proLabel;

            ColorGradient gradient = (ColorGradient) this.items.get(position);
            // If an item has null colors or a null type, the recycled view keeps its previous
            // background.
            if (gradient != null && gradient.getColors() != null && gradient.getGradientType() != null) {
                holder.gradientDrawable = new GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT, gradient.getColors()
                );

                // The adapter's own type, not the item's getGradientType, decides the shape of
                // every swatch.
                holder.gradientDrawable.setGradientType(this.gradientType);

                if (this.gradientType == 1) {
                    // A radial gradient needs a radius, and here it is a fixed 20 pixels.
                    holder.gradientDrawable.setGradientRadius(20.0f);
                }

                holder.gradientView.setBackground(holder.gradientDrawable);
            }

            // A null item throws NullPointerException here, after the drawing step above has
            // skipped it.
            Objects.requireNonNull(gradient);
            int isFree = gradient.getIsFree();
            if (isFree == 1) {
                proLabel.setVisibility(View.GONE);
            } else {
                proLabel.setVisibility(View.VISIBLE);
            }

            int selectedPosition = this.selectedPosition;
            // Both branches set the border and the icon, because a recycled holder may still show
            // the highlight of another row.
            if (selectedPosition == position) {
                selectCard.setBackgroundResource(R.drawable.ob_cs_select_border);
                selectedIcon.setVisibility(View.VISIBLE);
            } else {
                selectCard.setBackgroundResource(R.drawable.ob_cs_unselect_border_trans);
                selectedIcon.setVisibility(View.GONE);
            }

            // Each bind creates a new listener that captures this position, so the click always
            // refers to the row as it was last bound.
            holder.itemView.setOnClickListener(new GradientClickListener(this, position ,holder));
        }
    }


    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The inflate call gets a null parent, so layout parameters from the XML root are not
        // resolved against viewGroup.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.coll_card_gradient, null);

        return new GradientViewHolder(inflate);
    }

    // Selects the gradient with the given colors and returns its index, or -1.
    public final int findColorIndex(int[] gradientColors) {
        // Arrays.equals compares the contents of the arrays, and the first match ends the loop.
        // For example, if item 2 holds the same colors, selectedPosition and the result both
        // become 2. The adapter is not notified, so the highlight shows only when rows are bound
        // again.
        int index = -1;

        ArrayList list = this.items;
        if (list != null && list.size() > 0) {
            boolean breakFlag = false;
            for (Object obj : list) {
                ColorGradient gradient = (ColorGradient) obj;
                int[] gradientColorsObject = gradient.getColors();
                if (Arrays.equals(gradientColorsObject, gradientColors)) {
                    int indexOf = list.indexOf(gradient);
                    index = indexOf;
                    selectedPosition = indexOf;
                    breakFlag = true;
                }
                if (breakFlag)
                    break;
            }
        }
        return index;
    }
}
