package app.listeners;

import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;
import com.woxthebox.draglistview.DragListView;

/**
 * Drag listener of the layers list: a dropped row moves its layer to the new place in the
 * editor's z-order. The list shows the top layer first.
 */
public final class LayerDragListener implements DragListView.DragListListener {
    public final ListLayerFragment fragment;

    public LayerDragListener(ListLayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemDragStarted(int position) {
    }

    @Override
    public void onItemDragging(int itemPosition, float x, float y) {
    }

    @Override
    public void onItemDragEnded(int fromPosition, int toPosition) {
        if (fromPosition == toPosition || !(fragment.getActivity() instanceof ThumbnailActivity)) {
            return;
        }
        int last = ThumbnailActivity.stickerLayout.getChildCount() - 1;
        ((ThumbnailActivity) fragment.getActivity()).moveLayer(last - fromPosition, last - toPosition);
    }
}
