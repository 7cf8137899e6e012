/*
 * Observer for ThumbCatActivity whose kind chooses the handling. Kind 0 saves a received API key
 * and loads the template list with it. Kind 1 takes a template's details: it builds a URL list
 * with the background first, then clears and recreates the .Resorces folder and hands both to
 * ImageLoader. Kind 2 offers to retry fetching the key. Any other kind closes the progress dialog
 * and reports a template loading error.
 */
package app.template;

import app.inapp.PrefsHelper;
import thumbnail.image.AdConfigHolder;
import thumbnail.image.ImageLoader;
import thumbnail.image.ImageRequest;

import android.app.Dialog;
import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.sk.thumbnailmaker.activity.categoryactivity.ThumbCatActivity;
import com.sk.thumbnailmaker.activity.model.Sticker_info;
import com.sk.thumbnailmaker.activity.model.ThumbnailCo;
import com.sk.thumbnailmaker.activity.model.ThumbnailKey;

import java.io.File;
import java.util.ArrayList;

public final class ThumbCatResultObserver implements Observer {
    public final ThumbCatActivity activity;
    // Selects which result type this observer handles
    public final int kind;

    public ThumbCatResultObserver(ThumbCatActivity thumbCatActivity, int i) {
        this.kind = i;
        this.activity = thumbCatActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ThumbnailCo thumbnailCo;
        switch (this.kind) {
            case 0:
                ThumbnailKey thumbnailKey = (ThumbnailKey) obj;
                ThumbCatActivity thumbCatActivity = this.activity;
                PrefsHelper prefsHelper = thumbCatActivity.prefsHelper;
                String key = thumbnailKey.getKey();
                SharedPreferences.Editor edit = prefsHelper.prefs.edit();
                edit.putString("API_KEY", key);
                // apply writes asynchronously, so the key is passed straight from thumbnailKey to
                // the list request instead of being read back from preferences.
                edit.apply();
                thumbCatActivity.viewModel.loadThumbnailList(thumbnailKey.getKey(), thumbCatActivity.ratio);
                return;
            case 1:
                thumbnailCo = (ThumbnailCo) obj;
                ThumbCatActivity thumbCatActivity2 = this.activity;
                try {
                    ArrayList<Sticker_info> sticker_info = thumbnailCo.getSticker_info();
                    // The template's ratio replaces the activity's, so later list reloads use it.
                    thumbCatActivity2.ratio = thumbnailCo.getRatio();
                    ArrayList arrayList = new ArrayList();
                    ArrayList downloadedStickers = new ArrayList();
                    // The background image comes first; each sticker with an image after it gets
                    // imageBaseUrl prefixed, in the order ResultPoster maps the saved paths back.
                    arrayList.add(thumbnailCo.getBack_image());
                    for (int i = 0; i < sticker_info.size(); i++) {
                        // Stickers with an empty image name are left out of both lists, so
                        // downloadedStickers can be shorter than sticker_info; a null name throws
                        // and lands in the catch.
                        if (!sticker_info.get(i).getSt_image().isEmpty()) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(AdConfigHolder.imageBaseUrl);
                            sb.append(sticker_info.get(i).getSt_image());
                            arrayList.add(sb.toString());
                            downloadedStickers.add(sticker_info.get(i));
                        }
                    }
                    thumbnailCo.setSticker_info(sticker_info);
                    String str = thumbCatActivity2.getFilesDir() + "/.Resorces/";
                    File file = new File(str);
                    // The folder is emptied for each template so an earlier template's files don't
                    // remain; mkdir creates only this last level under getFilesDir.
                    if (!file.exists()) {
                        file.mkdir();
                    } else {
                        ThumbCatActivity.deleteDirectory(file);
                        file.mkdir();
                    }
                    // PendingThumbnailRequest carries this observer, the template and the stickers
                    // that have images, with request code 0, for when the downloads finish.
                    ImageLoader.getInstance2(thumbCatActivity2.getApplicationContext()).load(new ImageRequest(this, arrayList, str, new PendingThumbnailRequest(this, thumbnailCo, downloadedStickers, 0)));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    if (thumbCatActivity2.progressDialog != null && thumbCatActivity2.progressDialog.isShowing()) {
                        thumbCatActivity2.progressDialog.dismiss();
                        return;
                    }
                    return;
                }
            case 2:
                // The indefinite bar's Retry fetches the API key again through
                // ApiKeyRetryListener; it does not repeat the failed call.
                Snackbar h = Snackbar.make(this.activity.rootView, "Network error please try again...", -2);
                h.setAction("Retry", new ApiKeyRetryListener(this));
                h.show();
                return;
            default:
                ThumbCatActivity thumbCatActivity3 = this.activity;
                Dialog dialog = thumbCatActivity3.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    thumbCatActivity3.progressDialog.dismiss();
                }
                // -1 is Snackbar.LENGTH_SHORT, so this message clears by itself.
                Snackbar.make(thumbCatActivity3.rootView, "Error in templates loading please try again...", -1).show();
                return;
        }
    }
}
