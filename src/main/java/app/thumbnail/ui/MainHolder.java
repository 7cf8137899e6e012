/*
 * Observes the home screen's live data and, by kind, stores the API key, fills the category pager,
 * starts downloading a template's images, or shows a list or template error. Case 2 hands this
 * holder and a PendingThumbnailRequest to the image loader, and case 3 wires this holder's onClick
 * as the Retry action, which asks the activity to load the categories again.
 */
package app.thumbnail.ui;

import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.Observer;

import app.template.PendingThumbnailRequest;

import com.google.android.material.snackbar.Snackbar;
import com.sk.thumbnailmaker.activity.categoryactivity.ThumbCatActivity;
import com.sk.thumbnailmaker.activity.mainactivity.MainActivity;
import com.sk.thumbnailmaker.activity.model.Sticker_info;
import com.sk.thumbnailmaker.activity.model.ThumbnailCo;
import com.sk.thumbnailmaker.activity.model.ThumbnailDataList;
import com.sk.thumbnailmaker.activity.model.ThumbnailKey;
import com.sk.thumbnailmaker.activity.model.ThumbnailWithList;

import java.io.File;
import java.util.ArrayList;

import thumbnail.image.AdConfigHolder;
import thumbnail.image.ImageLoader;
import thumbnail.image.ImageRequest;

/**
 * Reacts to the home screen's live data; kind picks key, category list, template detail, list
 * error or detail error. The Retry action of the list error reloads the list.
 */
public final class MainHolder implements Observer, View.OnClickListener {
    /**
     * Screen whose preferences, views and pager adapter the cases update; also the target of the
     * Retry action.
     */
    public final MainActivity activity;
    // Selects which result type this observer handles
    public final int kind;

    public MainHolder(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0: {
                ThumbnailKey thumbnailKey = (ThumbnailKey) obj;
                // Kind 0: the key is saved under "API_KEY"; apply writes it to disk in the
                // background without blocking this callback.
                SharedPreferences.Editor edit = mainActivity.prefsHelper.prefs.edit();
                edit.putString("API_KEY", thumbnailKey.getKey());
                edit.apply();
                return;
            }
            case 1: {
                ArrayList<ThumbnailDataList> categories = ((ThumbnailWithList<ThumbnailDataList>) obj).getData();
                mainActivity.progressBar.setVisibility(View.GONE);
                // The list is emptied and refilled in place rather than replaced, so the pager
                // adapter keeps the same list object.
                mainActivity.pagerAdapter.dataList.clear();
                mainActivity.pagerAdapter.dataList.addAll(categories);
                mainActivity.pagerAdapter.notifyDataSetChanged();
                return;
            }
            case 2: {
                ThumbnailCo thumbnailCo = (ThumbnailCo) obj;
                try {
                    ArrayList<Sticker_info> stickerInfo = thumbnailCo.getSticker_info();
                    // The background comes first; each sticker with an image after it gets
                    // imageBaseUrl prefixed, in the order ResultPoster maps the saved paths back.
                    ArrayList<String> urls = new ArrayList<>();
                    ArrayList<Sticker_info> downloadedStickers = new ArrayList<>();
                    urls.add(thumbnailCo.getBack_image());
                    // For a sticker with an empty image name followed by one with "b.png", urls
                    // becomes [background, imageBaseUrl + "b.png"] and downloadedStickers holds
                    // only the second sticker, one place behind its url.
                    for (int i = 0; i < stickerInfo.size(); i++) {
                        if (!stickerInfo.get(i).getSt_image().isEmpty()) {
                            urls.add(AdConfigHolder.imageBaseUrl + stickerInfo.get(i).getSt_image());
                            downloadedStickers.add(stickerInfo.get(i));
                        }
                    }
                    // Only this template's files stay in the folder.
                    String path = mainActivity.getFilesDir() + "/.Resorces/";
                    File folder = new File(path);
                    if (folder.exists()) {
                        ThumbCatActivity.deleteDirectory(folder);
                    }
                    folder.mkdir();
                    // The request carries this holder, the url list, the target folder and a
                    // PendingThumbnailRequest holding the template, the downloaded stickers and
                    // the value 1.
                    ImageLoader.getInstance2(mainActivity.getApplicationContext()).load(new ImageRequest(this, urls, path, new PendingThumbnailRequest(this, thumbnailCo, downloadedStickers, 1)));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure while building the request, such as a null sticker list, closes
                    // the loading dialog instead of leaving it up.
                    MainActivity.dismissLoadingDialog(mainActivity);
                }
                return;
            }
            case 3: {
                mainActivity.progressBar.setVisibility(View.GONE);
                // Kind 3 keeps the snackbar until dismissed so Retry stays available.
                Snackbar snackbar = Snackbar.make(mainActivity.rootView, "Network error please try again...", Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("Retry", this);
                snackbar.show();
                return;
            }
            default:
                // Every kind other than 0 to 3 lands here, closing the loading dialog before the
                // short error snackbar.
                MainActivity.dismissLoadingDialog(mainActivity);
                Snackbar.make(mainActivity.rootView, "Error in templates loading please try again...", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        this.activity.loadCategories();
    }
}
