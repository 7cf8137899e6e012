// Stand-in for an obfuscated class that merged three roles: the app's ViewModelProvider.Factory for
// the draft and saved-image screens (fields v = repository, w = owner, x = data source), androidx.core's
// InputContentInfoCompat fallback (content uri, description, link uri) and WorkManager's RuntimeExtras.
package androidx.lifecycle;

import androidx.annotation.NonNull;

import com.sk.thumbnailmaker.activity.draftactivity.MyDesignActivity;

import app.design.DraftDesignViewModel;
import app.network.MultiAdapter;

public class r0_2 implements ViewModelProvider.Factory {
    public int kind;
    public boolean flag;
    public Object v;
    public Object w;
    public Object x;
    public Object y;

    /** Kind 17: the draft list factory; the caller fills w, x and v. */
    public r0_2(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    /** The saved-image list factory. */
    public r0_2(Object owner, Object dataSource, Object repository) {
        this.kind = 18;
        this.w = owner;
        this.x = dataSource;
        this.v = repository;
    }

    /** The content-info fallback for API levels without InputContentInfo. */
    public r0_2(Object contentUri, Object description, Object linkUri, int kind) {
        this.kind = kind;
        this.w = contentUri;
        this.x = description;
        this.y = linkUri;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(DraftDesignViewModel.class)) {
            DraftDesignViewModel viewModel = new DraftDesignViewModel();
            viewModel.activity = (MyDesignActivity) w;
            viewModel.multiAdapter = (MultiAdapter) v;
            viewModel.disposables = new io.reactivex.disposables.CompositeDisposable();
            viewModel.liveData = new a0_2();
            viewModel.otherLiveData = new a0_2();
            return (T) viewModel;
        }
        if (modelClass.isAssignableFrom(app.thumbnail.ui2.ThumbnailViewModel.class)) {
            return (T) new app.thumbnail.ui2.ThumbnailViewModel(w, (MultiAdapter) v);
        }
        throw new IllegalArgumentException("Unknown ViewModel class " + modelClass.getName());
    }
}
