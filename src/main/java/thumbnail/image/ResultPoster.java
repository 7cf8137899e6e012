/*
 * Delivers a download result to the screen that asked for it, run on the main thread through the
 * loader's handler. The constructor taking an ImageRequest builds a success poster (mode 0)
 * holding its saved paths; the int constructor builds a failure poster (mode 1) with no paths. run
 * picks the screen by requestCode: 0 means a ThumbCatActivity behind a ThumbCatResultObserver, any
 * other code a MainActivity behind a MainHolder. Either way the loading dialog is dismissed;
 * success also fills the thumbnail's images and may show an ad.
 */
package thumbnail.image;

import app.template.PendingThumbnailRequest;
import app.template.ThumbCatResultObserver;
import app.thumbnail.ui.MainHolder;

import com.sk.thumbnailmaker.activity.categoryactivity.ThumbCatActivity;
import com.sk.thumbnailmaker.activity.mainactivity.MainActivity;
import com.sk.thumbnailmaker.activity.model.Sticker_info;
import com.sk.thumbnailmaker.activity.model.ThumbnailCo;

import java.util.ArrayList;

public final class ResultPoster implements Runnable 
{
    public ResultPoster(PendingThumbnailRequest request, ImageRequest imageRequest)
    {
        this.mode = 0;
        this.result = request;
        // Shares the request's list rather than copying it.
        this.paths = imageRequest.downloadedPaths;

    }

    public ResultPoster(PendingThumbnailRequest request, int downloadResult)
    {
        // The download result code is not stored, so codes 1 and 2 look the same in run.
        this.mode = 1;
        this.result = request;
        this.paths = null;
    }

    @Override
    public void run()
    {
        switch (this.mode)
        {
            case 0:
                // The paths this request's download saved, in the order of its URLs.
                ArrayList<String> paths = this.paths;
                PendingThumbnailRequest request = this.result;
                // Every branch of this switch returns, so a success never falls through into the
                // failure handling below.
                switch (request.requestCode)
                {
                    case 0:
                        ThumbnailCo thumbnail = request.thumbnailCo;
                        ThumbCatActivity thumbCatActivity = (ThumbCatActivity) ((ThumbCatResultObserver) request.observer).activity;
                        if (thumbCatActivity.progressDialog != null && thumbCatActivity.progressDialog.isShowing())
                        {
                            thumbCatActivity.progressDialog.dismiss();
                        }
                        try
                        {

                            // Path 0 becomes the background image and path i the image of sticker
                            // i-1, e.g. three paths fill the background, sticker 0 and sticker 1.
                            for (int i2 = 0; i2 < paths.size(); i2++)
                            {
                                if (i2 == 0)
                                {
                                    thumbnail.setBack_image(paths.get(i2));
                                }
                                else
                                {
                                    ((Sticker_info) request.stickerList.get(i2-1)).setSt_image(paths.get(i2));
                                }
                            }
                            thumbCatActivity.selectedThumbnail = thumbnail;
                            // The ad is shown only when the ratio is non-null, non-empty and not
                            // the text "null"; the selection is kept either way.
                            if (thumbnail != null && thumbnail.getRatio() != null && !thumbCatActivity.selectedThumbnail.getRatio().isEmpty() && !thumbCatActivity.selectedThumbnail.getRatio().equals("null"))
                            {
                                thumbCatActivity.adManager.showAd();
                                return;
                            }
                            return;
                        }
                        catch (IndexOutOfBoundsException e2)
                        {
                            // A stickerList shorter than the paths stops the loop here; the
                            // thumbnail is then not selected and no ad is shown, though images
                            // already set stay set.
                            e2.printStackTrace();
                            return;
                        }
                        default:
                        ThumbnailCo thumbnail2 = request.thumbnailCo;
                        // Any non-zero code expects a MainHolder observer; another observer type
                        // throws ClassCastException.
                        MainActivity mainActivity = (MainActivity) ((MainHolder) request.observer).activity;
                        MainActivity.dismissLoadingDialog(mainActivity);
                        try
                        {

                            // Same path-to-image mapping as the category branch above.
                            for (int i = 0; i < paths.size(); i++)
                            {
                                if (i == 0)
                                {
                                    thumbnail2.setBack_image(paths.get(i));
                                }
                                else
                                {
                                    ((Sticker_info) request.stickerList.get(i-1)).setSt_image(paths.get(i));
                                }
                            }
                            mainActivity.selectedThumbnail = thumbnail2;
                            if (thumbnail2 != null && thumbnail2.getRatio() != null && !mainActivity.selectedThumbnail.getRatio().isEmpty() && !mainActivity.selectedThumbnail.getRatio().equals("null"))
                            {
                                mainActivity.adManager.showAd();
                                return;
                            }
                            return;
                        }
                        catch (IndexOutOfBoundsException e)
                        {
                            e.printStackTrace();
                            return;
                        }
                }

            // Failure only dismisses the dialog; the thumbnail and stickers are left unchanged.
            default:
            PendingThumbnailRequest request2 = this.result;
            switch (request2.requestCode)
                {
                    case 0:
                        ThumbCatActivity thumbCatActivity2 = (ThumbCatActivity) ((ThumbCatResultObserver) request2.observer).activity;
                        if (thumbCatActivity2.progressDialog != null && thumbCatActivity2.progressDialog.isShowing())
                        {
                            thumbCatActivity2.progressDialog.dismiss();
                        }
                        return;
                    default:
                        MainActivity mainActivity2 = (MainActivity) ((MainHolder) request2.observer).activity;
                        MainActivity.dismissLoadingDialog(mainActivity2);
                        return;
            }

        }
    }

    public final int mode;

    public final ArrayList<String> paths;

    public final PendingThumbnailRequest result;

}
