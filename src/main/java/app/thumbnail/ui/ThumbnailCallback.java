/*
 * Turns the value-or-error result of one asynchronous request into LiveData updates on a
 * ThumbnailViewModel, with type choosing the pair of fields: 0 for the key, 1 for the list, any
 * other value for the co result. A non-null value and a non-null error are each posted to their
 * own field, and a null one is skipped, so observers never receive null from here. postValue lets
 * this run on any thread.
 */
package app.thumbnail.ui;

import ae.BiConsumer;

import com.sk.thumbnailmaker.activity.model.ThumbnailCo;
import com.sk.thumbnailmaker.activity.model.ThumbnailKey;
import com.sk.thumbnailmaker.activity.model.ThumbnailWithList;

public final class ThumbnailCallback implements BiConsumer {
    /**
     * Set by the creator; ThumbnailViewModel.loadThumbnails passes 1.
     */
    public final int type;
    public final ThumbnailViewModel viewModel;

    public ThumbnailCallback(ThumbnailViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    /**
     * The error is posted as its toString text, so observers see the exception class and message,
     * not the Throwable.
     */
    @Override
    public final void accept(Object value, Throwable error) {
        switch(type) {
            case 0: {
                ThumbnailKey key = (ThumbnailKey)value;
                ThumbnailViewModel thumbnailViewModel = this.viewModel;
                if (key != null) {
                    thumbnailViewModel.keyLiveData.postValue(key);
                }

                if (error != null) {
                    thumbnailViewModel.keyErrorLiveData.postValue(error.toString());
                }

                return;
            }

            case 1: {
                ThumbnailWithList list = (ThumbnailWithList)value;
                ThumbnailViewModel thumbnailViewModel = this.viewModel;
                if (list != null) {
                    thumbnailViewModel.listLiveData.postValue(list);
                }

                if (error != null) {
                    thumbnailViewModel.listErrorLiveData.postValue(error.toString());
                }

                return;
            }
            default: {
                ThumbnailCo co = (ThumbnailCo)value;
                ThumbnailViewModel thumbnailViewModel = this.viewModel;
                if (co != null) {
                    thumbnailViewModel.coLiveData.postValue(co);
                }

                if (error != null) {
                    thumbnailViewModel.coErrorLiveData.postValue(error.toString());
                }

                return;
            }
        }
    }
}
