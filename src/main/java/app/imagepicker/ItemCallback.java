package app.imagepicker;

import java.util.List;

import com.sk.thumbnailmaker.activity.draftactivity.MyDesignActivity;

/**
 * Click listener of a list item. Kind 10: a tapped draft is remembered as the activity's position
 * and the interstitial step runs, whose onNextAction opens the draft.
 */
public final class ItemCallback {
    public final int kind;
    public final Object owner;
    public final List items;
    public final boolean flag;

    public ItemCallback(int kind, Object owner, List items, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.items = items;
        this.flag = flag;
    }

    public void onItemClick(int position) {
        MyDesignActivity activity = (MyDesignActivity) ((ResultDispatcher) owner).getDelegate();
        activity.setPosition(position);
        activity.getInterAds().showAd();
    }
}
