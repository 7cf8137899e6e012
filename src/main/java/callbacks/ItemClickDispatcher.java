package callbacks;

import com.sk.thumbnailmaker.activity.background.CollageMaker;

import imagesearch.ItemClickListener;

/**
 * Item taps of a list. Kind 1: a frame of the collage maker's frame list draws that frame.
 */
public final class ItemClickDispatcher implements ItemClickListener<Integer, Object> {
    public final int kind;
    public final Object target;

    public ItemClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(Integer position, Object item) {
        ((CollageMaker) target).drawCollagePage(position);
    }
}
