/*
 * Sets grid span widths by the view type of each position in the adapter, using MainGridFragment's
 * adapter in mode 0 and ArtworkGridFragment's adapter otherwise. Type 0 takes 1 span and type 1
 * takes 3, which is a full row in the 3-column grid that MainGridFragment sets up.
 */
package app.collage;

import artwork.ArtworkGridFragment;

public final class GridSpanSizeLookup extends androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup {
    public final androidx.fragment.app.b_2 fragment;
    public final int mode;

    public GridSpanSizeLookup(int mode, androidx.fragment.app.b_2 fragment) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        int viewType;
        switch (mode) {
            case 0:
                viewType = ((MainGridFragment) fragment).adapter.getItemViewType(position);
                break;
            default:
                viewType = ((ArtworkGridFragment) fragment).adapter.getItemViewType(position);
                break;
        }
        switch (viewType) {
            case 0:
                return 1;
            case 1:
                return 3;
            default:
                return -1;
        }
    }
}
