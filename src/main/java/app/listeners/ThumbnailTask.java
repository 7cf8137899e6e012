/*
 * Runs one of the editor's jobs on a ThumbnailActivity, chosen by taskId, and several jobs chain
 * by creating another ThumbnailTask. Saving goes 6, 0, 1: 6 writes finalBitmap as a PNG under DCIM
 * and sets isSaved, then posts 0 through runOnUiThread, which waits one second and runs 1 to store
 * a template record or show a memory error. Loading goes 3, then 7 or 8: 3 reads the template list
 * and checks the intent's position, after which 7 loads it or 8 shows an error and finishes. 4
 * reads color, gradient and shader assets and then 9 binds them to the picker lists; 2 shows a
 * wait dialog before saving and 5 clears Glide's disk cache.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.colorpicker2.ColorPickerAdapter;
import app.imageutil.ImageUtils;
import app.thumbnail.editor.MixedItemAdapter;
import app.thumbnail.ui.MultiTypeAdapter;

import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;
import com.sk.thumbnailmaker.activity.model.GradientColor;

import db.DatabaseHandler;
import db.TemplateInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

import thumbnail.image.AdConfigHolder;

public final class ThumbnailTask implements Runnable {
    /**
     * Selects the branch of run; 0 to 8 have their own case and any other value, such as the 9
     * posted by step 4, runs the default branch that binds the picker adapters.
     */
    public final int taskId;
    public final ThumbnailActivity activity;

    public ThumbnailTask(ThumbnailActivity activity, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        ThumbnailActivity activity = this.activity;
        switch (taskId) {
            case 0: {
                Bitmap bitmap = ThumbnailActivity.backgroundBitmap;
                // Delays step 1 by 1000 ms; the no-argument Handler needs a Looper on the calling
                // thread, which runOnUiThread from step 6 provides.
                new Handler().postDelayed(new ThumbnailTask(activity, 1), 1000L);
                return;
            }
            case 1: {
                // isSaved comes from step 6 and is false when the PNG was not written, so only the
                // memory-error alert is shown and no template is stored.
                if (!activity.isSaved) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    Typeface typeface = Typeface.DEFAULT;
                    builder.setMessage(AdConfigHolder.getLocalizedString(activity, R.string.memoryerror)).setPositiveButton(AdConfigHolder.getLocalizedString(activity, R.string.ok), new DismissDialogClickListener()).create().show();
                } else {
                    Bitmap thumbnail = null;
                    try {
                        // The cache is copied with createBitmap before caching is switched off
                        // again, both here and in the catch after a failure.
                        activity.captureLayout.setDrawingCacheEnabled(true);
                        Bitmap drawingCache = activity.captureLayout.getDrawingCache();
                        // A null or recycled cache leaves thumbnail null, which later skips the
                        // template record.
                        if (drawingCache != null && !drawingCache.isRecycled()) {
                            thumbnail = Bitmap.createBitmap(drawingCache);
                        }
                        activity.captureLayout.setDrawingCacheEnabled(false);
                    } catch (RuntimeException e) {
                        Log.e("SaveBitmap", "Drawing cache failed (recycled bitmap?)", e);
                        try {
                            activity.captureLayout.setDrawingCacheEnabled(false);
                        } catch (Exception ignored) { }
                    }
                    try {
                        // The background is cached on every saved path, even when no thumbnail
                        // could be made.
                        activity.backgroundPath = AdConfigHolder.saveBitmapToCache(ThumbnailActivity.backgroundBitmap);
                        String thumbnailPath = null;
                        if (thumbnail != null) {
                            // The size passed is half the screen, e.g. a width of 1081 becomes
                            // 1081 / 2 = 540 after the int cast, which is applied before dividing.
                            thumbnailPath = AdConfigHolder.saveThumbnailImage(activity.activityContext,
                                    ImageUtils.resizeBitmap(thumbnail, (int) activity.screenWidth / 2, (int) activity.screenHeight / 2));
                        }
                        // No record is written when the thumbnail or its saved file is missing.
                        if (thumbnailPath != null) {
                            TemplateInfo info = new TemplateInfo();
                            info.thumbnailPath = thumbnailPath;
                            info.frameName = activity.frameName;
                            info.ratio = activity.ratio;
                            info.profileType = activity.profileType;
                            // seekValue is stored as text, while overlay opacity and blur come
                            // straight from the two seek bars' current progress.
                            info.seekValue = String.valueOf(activity.seekValue);
                            info.type = "USER";
                            info.backgroundPath = activity.backgroundPath;
                            info.overlayName = activity.overlayName;
                            info.templateColor = activity.templateColor;
                            info.overlayOpacity = activity.opacitySeekBar.getProgress();
                            info.overlayBlur = activity.blurSeekBar.getProgress();
                            // try-with-resources closes the handler only after onTemplateInserted
                            // has received the insert result and the still-open database.
                            try (DatabaseHandler database = DatabaseHandler.getInstance(activity.getApplicationContext())) {
                                ThumbnailActivity.onTemplateInserted(database.insertTemplate(info), database);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Shown on the saved path whether or not a record was written.
                    activity.adManager.showAd();
                }
                // The saving dialog is dismissed on both the error and saved paths, if it is
                // showing.
                Dialog dialog = activity.savingDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.savingDialog.dismiss();
                }
                return;
            }
            case 2: {
                Bitmap bitmap = ThumbnailActivity.backgroundBitmap;
                // A new non-cancelable progress dialog replaces whatever loadingDialog held.
                activity.loadingDialog = new ProgressDialog(activity);
                activity.loadingDialog.setMessage(activity.getResources().getString(R.string.plzwait));
                activity.loadingDialog.setCancelable(false);
                activity.loadingDialog.show();
                // When requestPermissionIfNeeded returns false, startSave is called directly; when
                // it returns true, saving is not started here and the ThumbnailUpdateTask with id
                // 8 has been handed over instead.
                if(!activity.requestPermissionIfNeeded(new ThumbnailUpdateTask(activity, 8))) activity.startSave();
                return;
            }
            case 3: {
                Bitmap bitmap = ThumbnailActivity.backgroundBitmap;
                // The handler is closed right after the whole template list is read.
                DatabaseHandler database = DatabaseHandler.getInstance(activity.getApplicationContext());
                activity.templateList = database.getTemplateList();
                database.close();
                // The position defaults to 0 when the intent has no such extra; it indexes
                // templateList.
                int intExtra = activity.getIntent().getIntExtra("position", 0);
                activity.templatePosition = intExtra;
                ArrayList list = activity.templateList;
                // A null list or an out-of-range position, e.g. 5 in a list of 5, runs step 8 on
                // the UI thread; otherwise ratio is read from that template and step 7 loads it.
                if(list == null || intExtra < 0 || intExtra >= list.size()) activity.runOnUiThread(new ThumbnailTask(activity, 8));
                else {
                    activity.ratio = ((TemplateInfo)activity.templateList.get(activity.templatePosition)).ratio;
                    activity.runOnUiThread(new ThumbnailTask(activity, 7));
                }
                return;
            }
            case 4: {
                // Index 0 of colorList is null, ahead of the parsed colors, and every color
                // adapter built in the default step gets this leading null too.
                activity.colorList.clear();
                activity.colorList.add(null);

                try {
                    String jsonString = AdConfigHolder.loadAssetJson(activity, "color.json");
                    JSONObject jsonObject = new JSONObject(jsonString);
                    JSONArray colors = jsonObject.getJSONArray("colors");

                    // Each rgb string is normalized, uppercased and parsed; a bad entry throws,
                    // ends the loop and keeps the colors added so far.
                    for(int i = 0; i < colors.length(); i++) {
                        JSONObject colorObj = colors.getJSONObject(i);
                        String rgb = colorObj.getString("rgb");
                        String text = AdConfigHolder.normalizeColor(rgb);
                        activity.colorList.add(Color.parseColor(text.toUpperCase()));
                    }

                    activity.colorList.size();
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                try {
                    String gradientJson = AdConfigHolder.loadAssetJson(activity, "GradientColors.json");
                    JSONObject gradientObject = new JSONObject(gradientJson);
                    JSONArray gradientArray = gradientObject.getJSONArray("gradient_colors");

                    // gradientList is cleared only after the gradient file has parsed, so a
                    // missing or invalid file leaves the earlier list.
                    activity.gradientList.clear();
                    activity.gradientList.add(null);

                    for (int i = 0; i < gradientArray.length(); ++i) {
                        JSONObject gradientItem = gradientArray.getJSONObject(i);
                        int type = gradientItem.getInt("gradientType");
                        int isFree = gradientItem.getInt("isFree");

                        JSONArray colorsArray = gradientItem.getJSONArray("colors");
                        ArrayList colorValues = new ArrayList();

                        for(int j = 0; j < colorsArray.length(); ++j) {
                            colorValues.add(Color.parseColor(AdConfigHolder.normalizeColor(colorsArray.get(j).toString())));
                        }

                        GradientColor color = new GradientColor();
                        color.setGradientType(type);
                        color.setIsFree(isFree);
                        // Every gradient starts at angle 0 and radius 100, whatever the file
                        // holds.
                        color.setAngle(0.0F);
                        color.setGradientRadius(100.0F);

                        // The boxed Integers are copied into an int array for toColorList.
                        int[] colorIntArray = new int[colorValues.size()];

                        for(int i1 = 0; i1 < colorIntArray.length; ++i1) {
                            colorIntArray[i1] = (Integer)colorValues.get(i1);
                        }

                        color.setColorList(AdConfigHolder.toColorList(colorIntArray));
                        activity.gradientList.add(color);
                    }

                    activity.gradientList.size();
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                try {
                    // Lists the files in the shader asset folder; on failure shaderNames keeps its
                    // previous value, possibly null, which the default step checks.
                    activity.shaderNames = activity.getAssets().list("shader");
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                // The collected lists are bound on the UI thread by the default branch, id 9.
                activity.runOnUiThread(new ThumbnailTask(activity, 9));
                return;
            }
            case 5: {
                Bitmap bitmap = ThumbnailActivity.backgroundBitmap;

                try {
                    // Glide requires clearDiskCache to run off the main thread; the 100 ms pause
                    // follows it, and an interrupt during the sleep is printed and ignored.
                    com.bumptech.glide.Glide.get(activity).clearDiskCache();
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 6: {
                Bitmap bitmap = ThumbnailActivity.backgroundBitmap;
                // The name is Photo_ followed by the millisecond clock, so saves made in different
                // milliseconds never share a name.
                String photoName = "Photo_" + System.currentTimeMillis() + ".png";
                Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                // Reset first, so any failure below leaves isSaved false for step 1.
                activity.isSaved = false;
                // Breaking out of this block skips only the scan broadcast; step 0 is posted in
                // every case.
                save: {
                    File file;
                    try {
                        // Copy drawn over a white canvas, so transparent
                        // pixels of finalBitmap come out white in the PNG.
                        Bitmap output = Bitmap.createBitmap(activity.finalBitmap.getWidth(), activity.finalBitmap.getHeight(), activity.finalBitmap.getConfig());
                        Canvas canvas = new Canvas(output);
                        canvas.drawColor(Color.WHITE);
                        canvas.drawBitmap(activity.finalBitmap, 0.0f, 0.0f, null);
                        // API 29 and later write through MediaStore into DCIM/Thumbnail Design,
                        // while older versions create that folder and write a file directly.
                        if (Build.VERSION.SDK_INT >= 29) {
                            ContentValues values = new ContentValues();
                            values.put("_display_name", photoName);
                            values.put("mime_type", "image/png");
                            values.put("relative_path", "DCIM/Thumbnail Design");
                            Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                            // A null uri or stream throws, the catch below logs it, and isSaved
                            // stays false.
                            if (uri == null) {
                                throw new IOException("MediaStore insert returned null");
                            }
                            OutputStream stream = null;
                            try {
                                stream = activity.getContentResolver().openOutputStream(uri);
                                if (stream == null) {
                                    throw new IOException("openOutputStream returned null for " + uri);
                                }
                                // isSaved takes the result of compress; PNG is lossless, so the
                                // quality of 100 has no effect.
                                activity.isSaved = output.compress(format, 100, stream);
                                stream.flush();
                            } finally {
                                if (stream != null) {
                                    try {
                                        stream.close();
                                    } catch (IOException ignored) { }
                                }
                            }
                            // On this path savedPath is a content URI string and file stays null.
                            activity.savedPath = uri.toString();
                            file = null;
                        } else {
                            File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Thumbnail Design");
                            // If the folder is missing and mkdirs fails, the save is abandoned.
                            if (!directory.exists() && !directory.mkdirs()) {
                                throw new IOException("Unable to create " + directory);
                            }
                            file = new File(directory, photoName);
                            // savedPath is set before writing, so it names the file even if
                            // compress then fails.
                            activity.savedPath = file.getPath();
                            try (FileOutputStream fileStream = new FileOutputStream(file)) {
                                activity.isSaved = output.compress(format, 100, fileStream);
                                fileStream.flush();
                            }
                        }
                        // The white-backed copy is recycled once written; finalBitmap itself is
                        // left intact.
                        output.recycle();
                        // Only a file written on older Android versions needs a manual media scan
                        if (!activity.isSaved || file == null) {
                            break save;
                        }
                        MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, new MediaScanListener());
                    } catch (Exception e) {
                        Log.e("SaveBitmap", "Error saving bitmap", e);
                        break save;
                    }
                    try {
                        // Reached only for a file saved on older versions; the FileProvider
                        // authority is the package name plus .provider, and any failure here is
                        // ignored.
                        Uri uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", file);
                        activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
                    } catch (Exception ignored) { }
                }
                // Step 0 is posted on the UI thread whether the save worked or not.
                activity.runOnUiThread(new ThumbnailTask(activity, 0));
                return;
            }
            case 7: {
                Bitmap bitmap = ThumbnailActivity.backgroundBitmap;
                // Runs when step 3 found the template at the requested position, with ratio
                // already set from it.
                activity.loadTemplate();
                return;
            }
            case 8: {
                Bitmap bitmap = ThumbnailActivity.backgroundBitmap;
                // Used by step 3 for a missing template: a short toast (duration 0), then the
                // activity closes.
                Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.error), 0).show();
                activity.finish();
                return;
            }
            default: {
                Bitmap bitmap = ThumbnailActivity.backgroundBitmap;
                // Each adapter group checks isActivityAlive on its own before touching views, and
                // the shader lists also need shaderNames from step 4.
                if (AdConfigHolder.isActivityAlive(activity) && activity.shaderNames != null) {
                    ArrayList shaders = new ArrayList(Arrays.asList(activity.shaderNames));
                    // A null entry goes at index 0 ahead of the shader names, e.g. [a, b] becomes
                    // [null, a, b].
                    shaders.add(0, null);
                    MixedItemAdapter mixedItemAdapter = new MixedItemAdapter(shaders);
                    activity.primaryShaderAdapter = mixedItemAdapter;
                    activity.primaryShaderRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                    activity.primaryShaderRecycler.setAdapter(activity.primaryShaderAdapter);
                    // Shader selections go to ThumbnailCallback mode 0, which falls into its
                    // default branch.
                    activity.primaryShaderAdapter.host = new ThumbnailCallback(activity, 0);
                }

                if (AdConfigHolder.isActivityAlive(activity)) {
                    ArrayList list = activity.gradientList;
                    if(list != null) {
                        MultiTypeAdapter adapter = new MultiTypeAdapter(list);
                        GradientColor gradientColor;
                        // When AdConfigHolder has a default gradient, it is marked as the
                        // adapter's selected color.
                        gradientColor = AdConfigHolder.defaultPrimaryGradient;
                        if(gradientColor != null) {
                            adapter.bestSelectedColor = gradientColor;
                        }
                        activity.primaryGradientAdapter = adapter;
                        LinearLayoutManager layout = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                        // Orientation 1 is portrait; there the gradient list scrolls horizontally,
                        // otherwise vertically.
                        if(activity.getResources().getConfiguration().orientation == 1) layout.setOrientation(RecyclerView.HORIZONTAL);
                        else layout.setOrientation(RecyclerView.VERTICAL);
                        RecyclerView rv = activity.primaryGradientRecycler;
                        // The layout and adapter are attached only when both the recycler and the
                        // adapter are present.
                        if(rv != null) {
                            MultiTypeAdapter adapter1 = activity.primaryGradientAdapter;
                            if(adapter1 != null)  {
                                rv.setLayoutManager(layout);
                                activity.primaryGradientRecycler.setAdapter(activity.primaryGradientAdapter);
                                activity.primaryGradientAdapter.listener = new ThumbnailActivityCallback(activity, 1);
                            }
                        }
                        // The second gradient adapter is built on the same gradientList object as
                        // the first.
                        adapter = new MultiTypeAdapter(activity.gradientList);
                        gradientColor = AdConfigHolder.defaultSecondaryGradient;
                        if(gradientColor != null) {
                            adapter.bestSelectedColor = gradientColor;
                        }
                        activity.secondaryGradientAdapter = adapter;
                        layout = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                        if(activity.getResources().getConfiguration().orientation == 1) layout.setOrientation(RecyclerView.HORIZONTAL);
                        else layout.setOrientation(RecyclerView.VERTICAL);
                        RecyclerView rv1 = activity.secondaryGradientRecycler;
                        if(rv1 != null)  {
                            MultiTypeAdapter adapter1 = activity.secondaryGradientAdapter;
                            if(adapter1 != null) {
                                rv1.setLayoutManager(layout);
                                activity.secondaryGradientRecycler.setAdapter(activity.secondaryGradientAdapter);
                                // Selections from this list go to PermissionCallback 0, while the
                                // primary gradient list uses ThumbnailActivityCallback 1.
                                activity.secondaryGradientAdapter.listener = new PermissionCallback(activity, 0);
                            }
                        }
                    }
                }

                if(AdConfigHolder.isActivityAlive(activity) && activity.shaderNames != null) {
                    ArrayList shaders = new ArrayList(Arrays.asList(activity.shaderNames));
                    shaders.add(0, null);
                    MixedItemAdapter mixedItemAdapter1 = new MixedItemAdapter(shaders);
                    activity.secondaryShaderAdapter = mixedItemAdapter1;
                    activity.secondaryShaderRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                    activity.secondaryShaderRecycler.setAdapter(activity.secondaryShaderAdapter);
                    activity.secondaryShaderAdapter.host = new ThumbnailCallback(activity, 1);
                }
                if(AdConfigHolder.isActivityAlive(activity) && activity.colorList != null) {
                    ColorPickerAdapter colorPickerAdapter1 = new ColorPickerAdapter(activity.colorList);
                    activity.strokeColorAdapter = colorPickerAdapter1;
                    // The stroke recycler is looked up by id here rather than taken from an
                    // earlier field value, and the shadow recycler below is found the same way.
                    activity.strokeColorRecycler = (RecyclerView)activity.findViewById(R.id.textStrokeColorRv);
                    activity.strokeColorRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                    activity.strokeColorRecycler.setAdapter(activity.strokeColorAdapter);
                    activity.strokeColorAdapter.host = new ThumbnailCallback(activity, 2);
                    ArrayList list = activity.colorList;
                    // The adapters built from an int (2 and 1) get selectedPosition 0 and the
                    // shared colorList assigned afterwards, unlike the stroke and shadow adapters,
                    // which take the list in their constructor.
                    colorPickerAdapter1 = new ColorPickerAdapter(2);
                    colorPickerAdapter1.selectedPosition = 0;
                    colorPickerAdapter1.colors = list;
                    activity.textColorAdapter = colorPickerAdapter1;
                    RecyclerView rv = activity.textColorRecycler;
                    if(rv != null) {
                        rv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                        activity.textColorRecycler.setAdapter(activity.textColorAdapter);
                        // Text colors go to ThumbnailCallback mode 3, stroke colors to mode 2, and
                        // shadow colors to mode 4, which uses that class's default branch.
                        activity.textColorAdapter.host = new ThumbnailCallback(activity, 3);
                    }
                    list = activity.colorList;
                    colorPickerAdapter1 = new ColorPickerAdapter(1);
                    colorPickerAdapter1.selectedPosition = 0;
                    colorPickerAdapter1.colors = list;
                    activity.solidColorAdapter = colorPickerAdapter1;
                    RecyclerView rv1 = activity.solidColorRecycler;
                    if (rv1 != null) {
                        rv1.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                        activity.solidColorRecycler.setAdapter(activity.solidColorAdapter);
                        // The solid color list reports to ThumbnailActivityCallback 0 rather than
                        // to ThumbnailCallback.
                        activity.solidColorAdapter.host = new ThumbnailActivityCallback(activity, 0);
                    }

                    colorPickerAdapter1 = new ColorPickerAdapter(activity.colorList);
                    activity.shadowColorAdapter = colorPickerAdapter1;
                    activity.shadowColorRecycler = (RecyclerView)activity.findViewById(R.id.textShadowColorRv);
                    activity.shadowColorRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                    activity.shadowColorRecycler.setAdapter(activity.shadowColorAdapter);
                    activity.shadowColorAdapter.host = new ThumbnailCallback(activity, 4);
                }
                return;
            }
        }
    }
}
