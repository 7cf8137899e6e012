/*
 * Callbacks for BackgrounImageActivity. saveColorAndCrop fills a 720x1280 bitmap with the picked
 * color, writes it to filesDir/bg/tempcolor.png and passes that file's URI, a new output URI and a
 * width:height ratio to the ab.c_2 calls. In mode 2, onChanged turns a ThumbBG into Snap2 rows on
 * the activity's items list and sets up the recycler, its adapter and paging. In any other mode it
 * treats the value as an Intent and either returns it as the activity's result or starts it.
 * onError shows a toast and onCancel does nothing.
 */
package app.collage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.thumbnail.editor.MixedItemAdapter;

import colorpicker.ColorPickListener;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.sk.thumbnailmaker.activity.background.BackgrounImageActivity;
import com.sk.thumbnailmaker.activity.model.MainBG;
import com.sk.thumbnailmaker.activity.model.Snap2;
import com.sk.thumbnailmaker.activity.model.ThumbBG;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import thumbnail.image.AdConfigHolder;

public final class ThumbnailCallbacks implements ColorPickListener, PermissionRequestErrorListener, Observer {
    public final BackgrounImageActivity activity;
    public final int mode;

    public ThumbnailCallbacks(BackgrounImageActivity backgrounImageActivity, int mode) {
        this.mode = mode;
        this.activity = backgrounImageActivity;
    }

    @Override
    public void saveColorAndCrop(int color) {
        BackgrounImageActivity backgrounImageActivity = activity;
        Uri uri = null;
        // The size is fixed whatever the ratio, and ARGB_8888 uses 4 bytes per pixel: 720 * 1280 *
        // 4 = 3,686,400 bytes in memory.
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try {
            File folder = new File(backgrounImageActivity.getFilesDir() + "/bg");
            if (!folder.exists()) {
                folder.mkdir();
            }
            // The same name is used every time, so each pick overwrites the previous color file.
            File colorFile = new File(folder, "tempcolor.png");
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(colorFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.close();
                uri = Uri.fromFile(colorFile);
            } catch (IOException e) {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
            if (uri != null) {
                StringBuilder fileName = new StringBuilder();
                fileName.append("SampleCropImage");
                fileName.append(System.currentTimeMillis());
                fileName.append(".png");
                Uri fromFile = Uri.fromFile(new File(backgrounImageActivity.getFilesDir(), fileName.toString()));
                // The activity's ratio is used only when isStart is set and ratio is non-empty,
                // otherwise AdConfigHolder.defaultRatio is used; "4:5" becomes 4 and 5 for c.
                if (backgrounImageActivity.isStart && !backgrounImageActivity.ratio.equalsIgnoreCase("")) {
                    String[] split = backgrounImageActivity.ratio.split(":");
                    if (split != null) {
                        int parseInt = Integer.parseInt(split[0]);
                        int parseInt2 = Integer.parseInt(split[1]);
                        ab.c_2 cropRequest = ab.c_2.a(uri, fromFile);
                        cropRequest.e(backgrounImageActivity.cropOptions);
                        cropRequest.c(parseInt, parseInt2);
                        cropRequest.b(backgrounImageActivity);
                        return;
                    }
                    return;
                }
                String[] split = AdConfigHolder.defaultRatio.split(":");
                if (split != null) {
                    int parseInt = Integer.parseInt(split[0]);
                    int parseInt2 = Integer.parseInt(split[1]);
                    ab.c_2 cropRequest = ab.c_2.a(uri, fromFile);
                    cropRequest.e(backgrounImageActivity.cropOptions);
                    cropRequest.c(parseInt, parseInt2);
                    cropRequest.b(backgrounImageActivity);
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    /**
     * Closing the picker without choosing a color needs no action.
     */
    @Override public void onCancel() { }

    @Override
    public void onError(DexterError dexterError) {
        Toast.makeText(activity.getApplicationContext(), "Error occurred! ", 0).show();
    }

    @Override
    public void onChanged(Object obj) {
        switch (mode) {
            case 2: {
                // Mode 2 expects a ThumbBG, and a null value changes nothing.
                ThumbBG thumbBG = (ThumbBG) obj;
                if (thumbBG != null) {
                    ArrayList<MainBG> thumbnail_bg = thumbBG.getThumbnail_bg();
                    BackgrounImageActivity backgrounImageActivity = activity;
                    backgrounImageActivity.pendingItems = thumbnail_bg;
                    ArrayList items = backgrounImageActivity.items;
                    // Every downloaded category is kept in pendingItems, but only those with a
                    // non-empty category_list become Snap2 rows; each row takes CENTER_HORIZONTAL
                    // gravity, the category's name, list and id, and the activity's ratio.
                    for (int index = 0; index < backgrounImageActivity.pendingItems.size(); index++) {
                        if (((MainBG) backgrounImageActivity.pendingItems.get(index)).getCategory_list().size() != 0) {
                            items.add(new Snap2(
                                    Gravity.CENTER_HORIZONTAL,
                                    ((MainBG) backgrounImageActivity.pendingItems.get(index)).getCategory_name(),
                                    ((MainBG) backgrounImageActivity.pendingItems.get(index)).getCategory_list(),
                                    ((MainBG) backgrounImageActivity.pendingItems.get(index)).getCategory_id(),
                                    backgrounImageActivity.ratio
                            ));
                        }
                    }
                    backgrounImageActivity.layoutManager = new LinearLayoutManager(backgrounImageActivity);
                    backgrounImageActivity.backgroundRecycler.setLayoutManager(backgrounImageActivity.layoutManager);
                    backgrounImageActivity.backgroundRecycler.setHasFixedSize(true);
                    if (items != null) {
                        if (backgrounImageActivity.adapter == null) {
                            // The scroll listener is added only while adapter is still null, that
                            // is on the first update, so repeated updates do not stack listeners.
                            backgrounImageActivity.backgroundRecycler.addOnScrollListener(new ScrollPaginationListener(backgrounImageActivity, backgrounImageActivity.layoutManager, 0));
                        }
                        // The adapter starts empty; pages are filled in by computePageCount()
                        MixedItemAdapter mixedItemAdapter = new MixedItemAdapter();
                        mixedItemAdapter.items = new ArrayList<>();
                        mixedItemAdapter.host = backgrounImageActivity;
                        mixedItemAdapter.selectedPosition = 1;
                        backgrounImageActivity.adapter = mixedItemAdapter;
                        backgrounImageActivity.backgroundRecycler.setAdapter(backgrounImageActivity.adapter);
                        // This is called only after the empty adapter is attached, so the first
                        // page lands in the adapter that the recycler shows.
                        backgrounImageActivity.computePageCount();
                    }
                }
                return;
            }
            default: {
                // Every mode other than 2 expects an Intent here, or the cast throws.
                Intent intent = (Intent) obj;
                BackgrounImageActivity backgrounImageActivity = activity;
                // isStart decides how the flow ends: when set, the Intent goes back to the caller
                // with result -1 (RESULT_OK) and the activity finishes; when not set, the Intent
                // is started and this activity stays. Both paths need resultUri and ratio to be
                // non-null, otherwise only a log line is written.
                if (backgrounImageActivity.isStart) {
                    if (backgrounImageActivity.resultUri == null || backgrounImageActivity.ratio == null) {
                        Log.d("BackgrounImageActivity", "Image Not Retrieve");
                        return;
                    } else {
                        backgrounImageActivity.setResult(-1, intent);
                        backgrounImageActivity.finish();
                        return;
                    }
                } else {
                    if (backgrounImageActivity.resultUri == null || backgrounImageActivity.ratio == null) {
                        Log.d("BackgrounImageActivity", "Image Not Retrieve");
                        return;
                    } else {
                        backgrounImageActivity.startActivity(intent);
                        return;
                    }
                }
            }
        }
    }
}
