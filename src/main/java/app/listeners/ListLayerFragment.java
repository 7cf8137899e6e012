package app.listeners;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.tagged.TaggedDelegate;

import com.sk.thumbnailmaker.R;
import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;

import layers.LayerListState;

public class ListLayerFragment extends androidx.fragment.app.b_2 {
    public final ArrayList items = new ArrayList();
    public final ArrayList pendingItems = new ArrayList();
    public DragListView dragListView;
    /**
     * Static, so these references outlive the fragment and are overwritten on every B() call; the
     * last inflated view wins.
     */
    public static RelativeLayout textLayout;
    public static View hintView;

    @Override
    public final void A(Bundle savedInstanceState) {
        super.A(savedInstanceState);
        this.U(true);
    }

    @Override
    public final View B(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_layout, container, false);

        LinearLayout swipeRefreshLayout =
                (LinearLayout) view.findViewById(R.id.swipe_refresh_layout);
        // Runs on every view inflation, before the drag listener is attached.
        LayerListState.init();

        this.dragListView = (DragListView) view.findViewById(R.id.drag_list_view);
        this.dragListView.getRecyclerView().setVerticalScrollBarEnabled(true);
        this.dragListView.setDragListListener(new TaggedDelegate(15, this));

        TextView textView = (TextView) view.findViewById(R.id.txt_Nolayers);
        // Loaded from assets on each inflation; createFromAsset throws if the font path is
        // missing.
        Typeface typeface = Typeface.createFromAsset(this.i().getAssets(), "font/Montserrat-Medium.ttf");
        textView.setTypeface(typeface);

        textLayout = (RelativeLayout) view.findViewById(R.id.lay_text);
        hintView = view.findViewById(R.id.HintView);

        RelativeLayout container2 = (RelativeLayout) view.findViewById(R.id.lay_frame);
        container2.setOnClickListener(new HideLayerClickListener(this));

        return view;
    }
}
