/*
 * Fragment that shows the editor's sticker layers as a drag-sortable list, built from the children
 * of ThumbnailActivity.stickerLayout in reverse child order. onCreateView inflates the layout,
 * wires the drag listener and the frame click that hides the panel, publishes two views through
 * static fields, then calls refresh to fill the list. refresh rebuilds items and creates a new
 * adapter on every call and toggles the no-layers text. The instance is retained across
 * configuration changes, so items and pendingItems survive while the views are recreated.
 */
package app.listeners;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.sk.thumbnailmaker.R;
import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;

import layers.LayerListState;

public class ListLayerFragment extends androidx.fragment.app.Fragment {
    /**
     * Views of stickerLayout with the last child first; cleared and refilled by refresh and handed
     * to the adapter.
     */
    public final ArrayList items = new ArrayList();
    public final ArrayList pendingItems = new ArrayList();
    public DragListView dragListView;
    /** Static: set by onCreateView, cleared by onDestroyView. */
    public static RelativeLayout textLayout;
    /**
     * Same lifetime as textLayout: set in onCreateView, nulled in onDestroyView.
     */
    public static View hintView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_layout, container, false);

        LinearLayout swipeRefreshLayout =
                (LinearLayout) view.findViewById(R.id.swipe_refresh_layout);
        LayerListState.init();

        this.dragListView = (DragListView) view.findViewById(R.id.drag_list_view);
        this.dragListView.getRecyclerView().setVerticalScrollBarEnabled(true);
        this.dragListView.setDragListListener(new LayerDragListener(this));

        TextView textView = (TextView) view.findViewById(R.id.txt_Nolayers);
        // The font is loaded from assets each time the view is created; createFromAsset throws if
        // the file is missing.
        Typeface typeface = Typeface.createFromAsset(this.i().getAssets(), "font/Montserrat-Medium.ttf");
        textView.setTypeface(typeface);

        textLayout = (RelativeLayout) view.findViewById(R.id.lay_text);
        hintView = view.findViewById(R.id.HintView);

        RelativeLayout container2 = (RelativeLayout) view.findViewById(R.id.lay_frame);
        container2.setOnClickListener(new HideLayerClickListener(this));
        // Called last, after dragListView is assigned, because refresh returns at once while
        // dragListView is null.
        refresh();

        return view;
    }

    @Override
    public final void onDestroyView() {
        // Both are static, so clearing them stops the class from holding the destroyed view tree.
        textLayout = null;
        hintView = null;
        super.onDestroyView();
    }

    /** The host activity, or null when detached. */
    public final androidx.fragment.app.FragmentActivity i() {
        return getActivity();
    }

    public final androidx.fragment.app.FragmentActivity P() {
        return requireActivity();
    }

    /** Lists the editor's layers, top first. */
    public final void refresh() {
        // Before onCreateView, or while the editor has no sticker layout, this returns with items
        // unchanged.
        if (dragListView == null || com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity.stickerLayout == null) {
            return;
        }
        ViewGroup layers = com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity.stickerLayout;
        items.clear();
        // Walks children from last to first, so the child drawn on top is the first row; children
        // A, B, C give items C, B, A.
        for (int i = layers.getChildCount() - 1; i >= 0; i--) {
            items.add(layers.getChildAt(i));
        }
        dragListView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext()));
        dragListView.setAdapter(new LayerAdapter(items), true);
        dragListView.setCanDragHorizontally(false);
        // getRootView reaches the fragment's layout (the inflated tree before attachment, the
        // window after), where txt_Nolayers lives.
        View empty = dragListView.getRootView().findViewById(R.id.txt_Nolayers);
        if (empty != null) {
            // The no-layers text shows only when stickerLayout had no children.
            empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
