/*
 * Feeds the editor's layer views to a drag-and-drop list, one row per view. Row ids come from the
 * view ids, labels from a text sticker's text or the word Sticker, previews from a bitmap the view
 * draws into, and the hide button switches the view between VISIBLE and INVISIBLE.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sk.thumbnailmaker.R;
import com.woxthebox.draglistview.DragItemAdapter;

import java.util.List;

import app.sticker.StickerTextView;

/**
 * Rows of the layers list: a preview of the layer, its name and a hide button that shows or hides
 * the layer's view on the canvas.
 */
public final class LayerAdapter extends DragItemAdapter<View, LayerAdapter.Holder> {

    public LayerAdapter(List<View> layers) {
        setItemList(layers);
    }

    @Override
    public long getUniqueItemId(int position) {
        // The drag list tells rows apart by this id, so the layer views need distinct ids.
        return mItemList.get(position).getId();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.layer_item, parent, false);
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // super runs first so DragItemAdapter can set up its own state for the row.
        super.onBindViewHolder(holder, position);
        View layer = mItemList.get(position);
        holder.name.setText(layer instanceof StickerTextView ? ((StickerTextView) layer).getText() : "Sticker");
        // createBitmap rejects a zero width or height, so a layer that is not yet laid out gets no
        // new preview, and the holder keeps the image it showed before.
        if (layer.getWidth() > 0 && layer.getHeight() > 0) {
            Bitmap preview = Bitmap.createBitmap(layer.getWidth(), layer.getHeight(), Bitmap.Config.ARGB_8888);
            layer.draw(new Canvas(preview));
            holder.preview.setImageBitmap(preview);
        }
        // Alpha 0.4 marks a hidden layer. INVISIBLE still keeps the layer's space in the layout.
        holder.hide.setAlpha(layer.getVisibility() == View.VISIBLE ? 1.0f : 0.4f);
        holder.hide.setOnClickListener(v -> {
            layer.setVisibility(layer.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
            holder.hide.setAlpha(layer.getVisibility() == View.VISIBLE ? 1.0f : 0.4f);
        });
    }

    public static final class Holder extends DragItemAdapter.ViewHolder {
        public final ImageView preview;
        public final TextView name;
        public final ImageView hide;

        public Holder(View row) {
            // layer_row is the drag handle, and true makes a long press start the drag.
            super(row, R.id.layer_row, true);
            preview = row.findViewById(R.id.layer_image);
            name = row.findViewById(R.id.layer_name);
            hide = row.findViewById(R.id.layer_hide);
        }
    }
}
