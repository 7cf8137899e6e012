package app.thumbnail.editor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.collage.ItemAdapter;

/**
 * A tap on a grid-mode ItemAdapter cell: the screen ends and hands the chosen drawable back to
 * whoever opened it for a result ("position" the cell, "drawable" its resource id).
 */
public final class ImageClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final int position;

    public ImageClickListener(ItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Activity activity = (Activity) this.adapter.getSource();
        Intent data = new Intent();
        data.putExtra("position", this.position);
        data.putExtra("drawable", ((int[]) this.adapter.getItems())[this.position]);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
