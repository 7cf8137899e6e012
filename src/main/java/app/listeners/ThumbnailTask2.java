/*
 * Runnable whose work depends on the int type given at construction; the second argument is cast
 * to whatever that type needs. Types 0 and 1 take a ThumbnailUpdateTask and restore a template's
 * background, then its stickers, into the activity. Type 2 runs one frame of a timed list scroll
 * and reposts itself while the scroll continues. Type 3 appends the next page of backgrounds to a
 * list fragment. Type 4 moves a drag item's center onto a row's view. Type 5 and the default
 * append a null entry to an adapter's list.
 */
package app.listeners;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import app.background.BackgroundListFragment;
import app.data.BackgroundRepository;
import app.imagepicker.ColorBorderView;
import app.imageutil.ImageUtils;
import app.sticker.StickerStyle;
import app.sticker.StickerTextView;
import app.sticker.TouchHandler;
import db.TemplateInfo;
import app.thumbnail.editor.PagedImageAdapter;
import app.thumbnail.ui.MultiTypeAdapter;
import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;
import com.sk.thumbnailmaker.activity.model.BackgroundImage;
import com.woxthebox.draglistview.DragItemRecyclerView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.WeakHashMap;

import p.r1_2;

import s0.a1_2;
import s0.t0_2;

import thumbnail.image.ImageConstants;
import thumbnail.image.StickerItem;

public final class ThumbnailTask2 implements Runnable {
    /**
     * type picks the switch case in run. Values other than 0 to 5 fall to the default case, which
     * expects a PagedImageAdapter.
     */
    public final int type;
    /**
     * done carries the object that the chosen case casts to. If type and object class do not
     * match, run throws ClassCastException.
     */
    public final Object done;

    public ThumbnailTask2(int tag, Object obj) {
        this.type = tag;
        this.done = obj;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object obj = this.done;
        int index = 0;
        switch (type) {
            case 0: {
                ThumbnailActivity activity = ((ThumbnailUpdateTask) obj).activity;
                // The template is looked up at templatePosition in edit mode 0 and at index 0
                // otherwise. Only templates of type "USER" are restored here.
                if (((TemplateInfo) activity.templateList.get(activity.editMode == 0 ? activity.templatePosition : index)).type.equals("USER")) {
                    // Outside edit mode 0 the background is reloaded from bgUri. In mode 0 it is
                    // decoded from backgroundPath.
                    if (activity.editMode != 0) {
                        activity.loadBackground(activity.bgUri, "created");
                        return;
                    }
                    String path = activity.backgroundPath;
                    // The progress spinner is hidden before decoding.
                    activity.backgroundProgress.setVisibility(View.GONE);
                    // A missing background file ends the task silently, with the spinner already
                    // hidden.
                    if (new File(activity.backgroundPath).exists()) {
                        try {
                            // the decoder does not declare IOException; this keeps the handler below valid
                            if (false) {
                                throw (IOException) null;
                            }
                            // The decode size is the larger canvas side, so a 720 by 1280 canvas
                            // passes 1280.
                            Bitmap imageBitmap = ImageUtils.decodeBitmap(Uri.parse(activity.backgroundPath), activity, (int) (activity.canvasWidth > activity.canvasHeight ? activity.canvasWidth : activity.canvasHeight));
                            activity.applyBackground(path, imageBitmap, "created");
                            return;
                        } catch (IOException exception) {
                            exception.printStackTrace();
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
            case 1: {
                // All existing stickers are removed first, so running this case again starts from
                // an empty layout.
                ThumbnailActivity.removeAllStickers(ThumbnailActivity.stickerLayout);
                ThumbnailActivity activity2 = ((ThumbnailUpdateTask) obj).activity;
                // The layerMap keys are sorted, so stickers are added in key order. With addView,
                // a later child draws over earlier ones, so that order sets the stacking.
                ArrayList arrayList = new ArrayList<>(activity2.layerMap.keySet());
                Collections.sort(arrayList);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    Object value = activity2.layerMap.get(arrayList.get(i));
                    // StickerItem values become image stickers (ColorBorderView). Every other
                    // value is cast to StickerStyle and becomes a text sticker, so any other value
                    // type would throw.
                    if (value instanceof StickerItem) {
                        StickerItem info = (StickerItem) value;
                        String pathNew = info.stickerPath;
                        // An empty stickerPath means there is no file to check, so the view is
                        // added straight away.
                        if (pathNew.equals("")) {
                            // Each image sticker gets the canvas size, the canvas view's current
                            // pixel size, its info, a fresh view id, a hidden border, and the
                            // activity as touch callback. loadedCount counts it.
                            ColorBorderView bc = new ColorBorderView(activity2, 0);
                            ThumbnailActivity.stickerLayout.addView(bc);
                            bc.setCanvasSize(activity2.canvasWidth, activity2.canvasHeight);
                            bc.parentWidth = (float) activity2.canvasView.getWidth();
                            bc.parentHeight = (float) activity2.canvasView.getHeight();
                            bc.setComponentInfo(info);
                            int viewIdSeed = ImageConstants.viewIdSeed;
                            bc.setId(View.generateViewId());
                            bc.applyInfo();
                            bc.touchCallback = activity2;
                            bc.setBorderVisibility(false);
                            activity2.loadedCount++;
                        } else {
                            // The sticker folder under public DCIM is created if absent. If it can
                            // neither be found nor made, a toast is shown and the whole restore
                            // stops, leaving later items unloaded and the loading layout visible.
                            File imagePaths = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), ".Invitation Stickers/category1");
                            if (imagePaths.exists() || imagePaths.mkdirs()) {
                                // The folder is checked again after mkdirs. Both branches below
                                // handle the sticker file the same way.
                                if (new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), ".Invitation Stickers/category1").exists()) {
                                    File top = new File(pathNew);
                                    // The sticker file has three outcomes. If it exists, it is
                                    // added. If its name without ".png" is shorter than 7
                                    // characters, stickersMissing is cleared and nothing is
                                    // counted. Otherwise it is reported missing.
                                    if (top.exists()) {
                                        ColorBorderView bc2 = new ColorBorderView(activity2, 0);
                                        ThumbnailActivity.stickerLayout.addView(bc2);
                                        bc2.setCanvasSize(activity2.canvasWidth, activity2.canvasHeight);
                                        bc2.parentWidth = (float) activity2.canvasView.getWidth();
                                        bc2.parentHeight = (float) activity2.canvasView.getHeight();
                                        bc2.setComponentInfo(info);
                                        int viewIdSeed = ImageConstants.viewIdSeed;
                                        bc2.setId(View.generateViewId());
                                        bc2.applyInfo();
                                        bc2.touchCallback = activity2;
                                        bc2.setBorderVisibility(false);
                                        activity2.loadedCount++;
                                    } else if (top.getName().replace(".png", "").length() < 7) {
                                        activity2.stickersMissing = false;
                                    } else {
                                        // onStickerMissing fires while firstMissing is true, and
                                        // firstMissing is not reset here. Later missing stickers
                                        // therefore only add to loadedCount.
                                        if (activity2.firstMissing) {
                                            activity2.stickersMissing = true;
                                            ThumbnailActivity.onStickerMissing(activity2);
                                            activity2.firstMissing = false;
                                        }
                                        activity2.loadedCount++;
                                    }
                                } else {
                                    File top2 = new File(pathNew);
                                    if (top2.exists()) {
                                        ColorBorderView bc3 = new ColorBorderView(activity2, 0);
                                        ThumbnailActivity.stickerLayout.addView(bc3);
                                        bc3.setCanvasSize(activity2.canvasWidth, activity2.canvasHeight);
                                        bc3.parentWidth = (float) activity2.canvasView.getWidth();
                                        bc3.parentHeight = (float) activity2.canvasView.getHeight();
                                        bc3.setComponentInfo(info);
                                        int viewIdSeed = ImageConstants.viewIdSeed;
                                        bc3.setId(View.generateViewId());
                                        bc3.applyInfo();
                                        bc3.touchCallback = activity2;
                                        bc3.setBorderVisibility(false);
                                        activity2.loadedCount++;
                                    } else if (top2.getName().replace(".png", "").length() < 7) {
                                        activity2.stickersMissing = false;
                                    } else {
                                        if (activity2.firstMissing) {
                                            activity2.stickersMissing = true;
                                            ThumbnailActivity.onStickerMissing(activity2);
                                            activity2.firstMissing = false;
                                        }
                                        activity2.loadedCount++;
                                    }
                                }
                            } else {
                                Toast.makeText(activity2, activity2.getResources().getString(R.string.create_dir_err), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    } else {
                        // The text sticker's fields are set to starting values before init: full
                        // text and background alpha, no shadow, offsets or curve, text size
                        // progress 100, and auto resize on.
                        StickerTextView bc4 = new StickerTextView(activity2, 0);
                        bc4.initialized = true;
                        bc4.startDistance = 0.0;
                        bc4.touchStartX = 0.0F;
                        bc4.touchStartY = 0.0F;
                        bc4.startAngle = 0.0;
                        bc4.anchorX = 0.0;
                        bc4.mainWidth = 0.0F;
                        bc4.mainHeight = 0.0F;
                        bc4.textAlpha = 255;
                        bc4.shadowRadius = 0;
                        bc4.rotationValue = "0";
                        bc4.fontName = "";
                        bc4.textColor = 0;
                        bc4.text = "";
                        bc4.positionText = "0,0";
                        bc4.bgDrawable = "";
                        bc4.textTypeface = null;
                        bc4.dragging = false;
                        bc4.resizing = false;
                        bc4.touchMode = 0;
                        bc4.previousDistance = 0.0F;
                        bc4.changeListener = null;
                        bc4.scaleTouchListener = new TouchHandler(bc4, 1);
                        bc4.rotateTouchListener = new TouchHandler(bc4, 0);
                        bc4.bgColor = 0;
                        bc4.bgAlpha = 255;
                        bc4.shadowColor = 0;
                        bc4.textSizeProgress = 100;
                        // The default outline color.
                        bc4.strokeColor = Color.BLACK;
                        bc4.gradientName = "";
                        bc4.letterSpacing = 0.0F;
                        bc4.shadowDx = 0;
                        bc4.shadowDy = 0;
                        bc4.curveValue = 0;
                        bc4.lineSpacing = 0;
                        bc4.autoResize = true;
                        bc4.init(activity2);
                        // The view is added to stickerLayout before applyTextInfo. It is then
                        // given an id, a reset scale, and the activity as change listener.
                        ThumbnailActivity.stickerLayout.addView(bc4);
                        StickerStyle style = (StickerStyle) value;
                        bc4.applyTextInfo(style);
                        int viewIdSeed = ImageConstants.viewIdSeed;
                        bc4.setId(View.generateViewId());
                        bc4.resetScale();
                        bc4.changeListener = activity2;
                        bc4.setBorderVisibility(false);
                        // The activity keeps the font name and shadow offsets of the last text
                        // sticker loaded, the offsets cast to int.
                        activity2.currentFontName = style.fontName;
                        activity2.currentShadowDx = (int) style.shadowDx;
                        activity2.currentShadowDy = (int) style.shadowDy;
                        activity2.loadedCount++;
                    }
                }
                // The loading view is swapped for the editor only
                // after every item has been added.
                activity2.loadingLayout.setVisibility(View.GONE);
                activity2.editorLayout.setVisibility(View.VISIBLE);
                activity2.bottomBar.setVisibility(View.VISIBLE);
                return;
            }
            case 2: {
                x0.h_2 helper = (x0.h_2) obj;
                r1_2 recyclerView = helper.w;
                x0.a_2 scroller = helper.u;
                if (!helper.I) {
                    return;
                }
                // On the first frame after G is set, e and f take the current animation time, g
                // becomes -1 and h becomes 0.5. G is cleared so this happens only once.
                if (helper.G) {
                    helper.G = false;
                    long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    scroller.e = currentAnimationTimeMillis;
                    scroller.g = -1;
                    scroller.f = currentAnimationTimeMillis;
                    scroller.h = 0.5f;
                }
                if (scroller.g > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i || !helper.e()) {
                    helper.I = false;
                    return;
                }
                // When H is set, a MotionEvent with action 3 (ACTION_CANCEL) at (0,0) is sent to
                // the list once and then recycled.
                if (helper.H) {
                    helper.H = false;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    recyclerView.onTouchEvent(obtain);
                    obtain.recycle();
                }
                if (scroller.f == 0) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                float value = scroller.a(currentAnimationTimeMillis2);
                long elapsed = currentAnimationTimeMillis2 - scroller.f;
                scroller.f = currentAnimationTimeMillis2;
                // The delta is elapsed milliseconds times (4v minus 4v squared) times d, where v
                // comes from a(now). The middle factor peaks at 1 when v is 0.5 and is 0 when v is
                // 0 or 1. For example, v of 0.5, 16 ms elapsed and d of 10 give a delta of 160.
                int delta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.d);
                helper.K.scrollListBy(delta);
                WeakHashMap weakHashMap = t0_2.a;
                // Reposting itself for the next animation frame keeps the scroll going until one
                // of the stop checks above returns.
                recyclerView.postOnAnimation(this);
                return;
            }
            case 3: {
                // Each page grows the visible list by at most 20. With 45 backgrounds in allItems
                // and 40 visible, positions 40 to 44 are added and 45 to 59 are skipped.
                BackgroundListFragment fragment = (BackgroundListFragment) obj;
                PagedImageAdapter adapter = fragment.adapter;
                ArrayList items = adapter.items;
                // drop the trailing loading placeholder
                items.remove(items.size() - 1);
                adapter.notifyItemInserted(items.size());
                RecyclerView.Adapter<RecyclerView.ViewHolder> baseAdapter = fragment.adapter;
                BackgroundRepository repository = fragment.repository;
                ArrayList visibleItems = (ArrayList) repository.visibleItems;
                int start = visibleItems.size();
                // append the next page of up to 20 backgrounds
                for (int position = start; position < start + 20; position++) {
                    if (position < ((ArrayList) repository.allItems).size()) {
                        visibleItems.add((BackgroundImage) ((ArrayList) repository.allItems).get(position));
                    }
                }
                baseAdapter.notifyDataSetChanged();
                fragment.adapter.notifyDataSetChanged();
                fragment.scrollListener.loading = false;
                return;
            }
            case 4: {
                ya.d_2 listView = (ya.d_2) obj;
                // The holder at position m1 is looked up. If there is none, the list is passed to
                // the static u0 and no animation runs.
                RecyclerView.ViewHolder holder = listView.J(listView.m1);
                if (holder != null) {
                    if (listView.getItemAnimator() != null) {
                        listView.getItemAnimator().endAnimation(holder);
                    }
                    ya.c_2 mDragItem = listView.k1;
                    View clickedView = holder.itemView;
                    a1_2 listener = new a1_2(this, 3, holder);
                    float x = clickedView.getX();
                    View dragView = mDragItem.a;
                    // The target centers the drag view on the row's view. For a row at x 100 that
                    // is 200 wide and a drag view 240 wide, left is 100 - 20 = 80 and toX is 80 +
                    // 120 = 200, which is the row's center.
                    float left = x - (dragView.getMeasuredWidth() - clickedView.getMeasuredWidth()) / 2.0F;
                    float toX = dragView.getMeasuredWidth() / 2.0F + left;
                    float top = clickedView.getY() - (dragView.getMeasuredHeight() - clickedView.getMeasuredHeight()) / 2.0F;
                    float toY = dragView.getMeasuredHeight() / 2.0F + top;
                    // The drag item's X and Y properties animate from its e and f values to that
                    // center over 250 ms with deceleration. The a1_2 listener receives this task,
                    // the number 3 and the holder.
                    ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(mDragItem,
                            PropertyValuesHolder.ofFloat("X", mDragItem.e, toX),
                            PropertyValuesHolder.ofFloat("Y", mDragItem.f, toY));
                    anim.setInterpolator(new DecelerateInterpolator());
                    anim.setDuration(250L);
                    anim.addListener(listener);
                    anim.start();
                    return;
                }
                ya.d_2.u0(listView);
                return;
            }
            case 5: {
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) obj;
                ((ArrayList) multiTypeAdapter.objectList).add(null);
                int position = ((ArrayList) multiTypeAdapter.objectList).size() - 1;
                multiTypeAdapter.notifyItemInserted(position);
                return;
            }
            default: {
                // Works the same way as case 5, but on a PagedImageAdapter's items list.
                PagedImageAdapter pagedAdapter = (PagedImageAdapter) obj;
                pagedAdapter.items.add(null);
                int position = pagedAdapter.items.size() - 1;
                pagedAdapter.notifyItemInserted(position);
                return;
            }
        }
    }
}
