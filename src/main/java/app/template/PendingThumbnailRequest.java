/*
 * Holder whose final fields bundle an observer, a template record and a sticker list with a
 * request code, so they travel together with an image download request.
 */
package app.template;

import androidx.lifecycle.Observer;

import com.sk.thumbnailmaker.activity.model.ThumbnailCo;

import java.util.ArrayList;

public final class PendingThumbnailRequest {

    public final int requestCode;
    public final Observer observer;
    public final ThumbnailCo thumbnailCo;
    /**
     * Only the stickers whose image names were non-empty, in the same order as their URLs after
     * the background in the download list.
     */
    public final ArrayList stickerList;

    public PendingThumbnailRequest(Observer observer, ThumbnailCo thumbnailCo, ArrayList stickerList, int requestCode) {
        this.requestCode = requestCode;
        this.observer = observer;
        this.thumbnailCo = thumbnailCo;
        this.stickerList = stickerList;
    }
}
