/*
 * Turns a result-or-error callback, h, into LiveData updates on the view model. Kind 0 handles an
 * API key, kind 1 a template list, and any other kind a template's details. Each posts a non-null
 * result to its data LiveData and a throwable's toString to the matching error LiveData. postValue
 * lets this run on the io thread that delivered the result.
 */
package app.template;

import com.sk.thumbnailmaker.activity.model.ThumbnailCo;
import com.sk.thumbnailmaker.activity.model.ThumbnailKey;
import com.sk.thumbnailmaker.activity.model.ThumbnailWithList;

public final class ThumbnailCallback implements ae.a_2 {
    public final ThumbnailViewModel viewModel;
    // Selects which result type this callback delivers
    public final int kind;

    public ThumbnailCallback(ThumbnailViewModel thumbnailViewModel, int i) {
        this.kind = i;
        this.viewModel = thumbnailViewModel;
    }

    @Override
    public final void h(Object obj, Throwable th) {
        switch (this.kind) {
            case 0:
                ThumbnailKey thumbnailKey = (ThumbnailKey) obj;
                ThumbnailViewModel thumbnailViewModel = viewModel;
                // Value and error are checked separately: if both are non-null both are posted,
                // and if both are null nothing is posted.
                if (thumbnailKey != null) {
                    thumbnailViewModel.keyLiveData.postValue(thumbnailKey);
                }
                if (th != null) {
                    thumbnailViewModel.keyErrorLiveData.postValue(th.toString());
                    return;
                }
                return;
            case 1:
                ThumbnailWithList thumbnailWithList = (ThumbnailWithList) obj;
                ThumbnailViewModel thumbnailViewModel2 = viewModel;
                if (thumbnailWithList != null) {
                    thumbnailViewModel2.listLiveData.postValue(thumbnailWithList);
                }
                if (th != null) {
                    thumbnailViewModel2.listErrorLiveData.postValue(th.toString());
                    return;
                }
                return;
            default:
                ThumbnailCo thumbnailCo = (ThumbnailCo) obj;
                ThumbnailViewModel thumbnailViewModel3 = viewModel;
                if (thumbnailCo != null) {
                    thumbnailViewModel3.detailLiveData.postValue(thumbnailCo);
                }
                if (th != null) {
                    thumbnailViewModel3.detailErrorLiveData.postValue(th.toString());
                    return;
                }
                thumbnailViewModel3.getClass();
                return;
        }
    }
}
