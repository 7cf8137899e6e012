/*
 * Holds the views of one thumbnail grid cell; the constructor leaves all three fields null, and
 * MultiTypeAdapter.onCreateViewHolder fills them from the inflated layout.
 */
package app.thumbnail.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout parentLayout;
        public ImageView itemImage, proBadge;

        public CategoryViewHolder(View itemView) {
            super(itemView);
        }
    }
