package sticker;

import android.view.View;

import api.ApiService;

import app.callbacks.MultiplexCallback;
import app.tasks2.CallbackObserver;
import app.ui.tagged.TaggedDelegate;

import com.sk.thumbnailmaker.activity.stickeractivity.StickerActivity;

import stickerlist.StickerViewModel;

/**
 * The Retry action of the sticker screen's network-error snackbar: asks for sticker page 1 again,
 * the same request StickerActivity makes when it opens.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final TaggedDelegate owner;

    public RetryClickListener(TaggedDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The observer joins the view model's disposables so it is cleared along with them.
        StickerViewModel viewModel = ((StickerActivity) owner.getTarget()).getViewModel();
        wd.h_2 request = ((ApiService) viewModel.multiAdapter.api).fetchStickers(1).c(io.reactivex.schedulers.Schedulers.io());
        CallbackObserver observer = new CallbackObserver(1, new MultiplexCallback(24, viewModel));
        request.a(observer);
        viewModel.disposables.add(observer);
    }
}
