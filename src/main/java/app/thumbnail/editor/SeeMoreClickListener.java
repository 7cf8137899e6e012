package app.thumbnail.editor;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.model.Snap2;

import app.thumbnail.adapter.PosterThumbAdapter;

/**
 * "See more" of a background section: the row shows every background of the section instead of
 * the first five, and the link hides.
 */
public final class SeeMoreClickListener implements View.OnClickListener {
    public final MixedItemAdapter adapter;
    public final Snap2 snap;

    public SeeMoreClickListener(MixedItemAdapter adapter, Snap2 snap) {
        this.adapter = adapter;
        this.snap = snap;
    }

    @Override
    public void onClick(View view) {
        showAll(view, (Activity) adapter.host, snap);
    }

    static void showAll(View seeMore, Activity activity, Snap2 snap) {
        RecyclerView row = ((ViewGroup) seeMore.getParent().getParent()).findViewById(R.id.recyclerView);
        boolean centred = snap.getGravity() == Gravity.CENTER;
        row.setAdapter(new PosterThumbAdapter(activity, !centred, centred, snap.getPosterThumbFulls(), 0));
        seeMore.setVisibility(View.GONE);
    }
}
