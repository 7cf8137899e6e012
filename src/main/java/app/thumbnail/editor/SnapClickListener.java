package app.thumbnail.editor;

import android.app.Activity;
import android.view.View;

import com.sk.thumbnailmaker.activity.model.Snap2;

import app.collage.ItemAdapter;

/**
 * "See more" of a section row built by ItemAdapter: the row shows the whole section.
 */
public final class SnapClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final Snap2 snap;
    public final String theme;

    public SnapClickListener(ItemAdapter adapter, Snap2 snap, String theme) {
        this.adapter = adapter;
        this.snap = snap;
        this.theme = theme;
    }

    @Override
    public void onClick(View view) {
        SeeMoreClickListener.showAll(view, (Activity) adapter.getSource(), snap);
    }
}
