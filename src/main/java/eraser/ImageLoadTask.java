/*
 * Runs one of four jobs, selected by kind, on whatever thread executes it. The image job decodes a
 * file path or content Uri into StickerRemoveActivity's bitmaps, fits, pads and refits it, then
 * dismisses the progress dialog. The callable job swallows failures and posts its result through a
 * Handler. The remaining kinds forward their fields to ShapeRenderer static handlers.
 */
package eraser;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import com.sk.thumbnailmaker.eraser.StickerRemoveActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import app.fragment.FragmentRef;
import java.util.concurrent.Callable;
import functions.ValueConsumer;
import app.imageutil.Observable;
import app.shape.AcknowledgeRequest;
import app.shape.ShapeOptions;
import app.shape.ShapeRenderer;
import app.tasks2.TaskRunnable;
import app.ui.tagged.TaggedDelegate;

/**
 * The kind selects the work and how the three untyped fields are cast. Kind 0 loads a bitmap into
 * StickerRemoveActivity, and kind 1 runs a Callable and posts its result. Kind 2 and every other
 * kind pass the fields to ShapeRenderer handlers.
 */
public final class ImageLoadTask implements Runnable {
    public final int kind;
    /**
     * Kind 0: file path or content Uri string; kind 1: the Callable; other kinds: the
     * ShapeRenderer.
     */
    public Object source;
    /**
     * Kind 0: the ProgressDialog; kind 1: the ValueConsumer; kind 2: a FragmentRef; higher kinds:
     * an AcknowledgeRequest.
     */
    public Object target;
    /**
     * Kind 0: the activity; kind 1: the Handler to post to; kind 2: a TaggedDelegate; higher
     * kinds: ShapeOptions.
     */
    public Object context;

    /** Loads the bitmap at the given path into the activity, then dismisses the dialog. */
    public ImageLoadTask(StickerRemoveActivity activity, String filePath, ProgressDialog progressDialog) {
        this.kind = 0;
        this.context = activity;
        this.source = filePath;
        this.target = progressDialog;
    }

    /** Runs a callable and posts its result; the fields are assigned by the caller. */
    public ImageLoadTask() {
        this.kind = 1;
    }

    /**
     * The kind must be 2 or higher, because kinds 0 and 1 cast source to String or Callable.
     */
    public ImageLoadTask(ShapeRenderer renderer, Object object, Object object2, int i) {
        this.kind = i;
        this.source = renderer;
        this.target = object;
        this.context = object2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                String filePath_inner = (String) source;
                Dialog dialog = (ProgressDialog) target;
                StickerRemoveActivity activity_inner = (StickerRemoveActivity) context;
                try {
                    File imageFile = new File(filePath_inner);
                    // From API 29, a path that is not an existing file is parsed as a Uri and read
                    // through the ContentResolver; older versions leave no bitmap.
                    if (Build.VERSION.SDK_INT >= 29) {
                        if (imageFile.exists()) {
                            activity_inner.cachedBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                        } else {
                            Uri parse = Uri.parse(filePath_inner);
                            Bitmap bgBitmap = StickerRemoveActivity.bgSourceBitmap;
                            Bitmap fullBitmap = null;
                            ContentResolver contentResolver = activity_inner.getContentResolver();
                            // The stream closes automatically; an IOException is printed and
                            // leaves the bitmap null, which marks the activity busy below.
                            try (InputStream inputStream = contentResolver.openInputStream(parse)) {
                                fullBitmap = BitmapFactory.decodeStream(inputStream);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            activity_inner.cachedBitmap = fullBitmap;
                        }
                    } else if (imageFile.exists()) {
                        activity_inner.cachedBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    } else {
                        activity_inner.cachedBitmap = null;
                    }
                    if (activity_inner.cachedBitmap != null) {
                        // First fit to the screen width and canvas height, before padding is
                        // added.
                        activity_inner.cachedBitmap = Observable.scaleToFit(activity_inner.cachedBitmap, activity_inner.screenWidth, activity_inner.canvasHeight);
                    }
                    if (activity_inner.cachedBitmap == null) {
                        // A missing or undecodable image is reported through busy and leaves the
                        // other bitmaps untouched.
                        activity_inner.busy = true;
                    } else {
                        // The overlay is a mutable copy of the fitted image, taken before padding.
                        activity_inner.overlayBitmap = activity_inner.cachedBitmap.copy(activity_inner.cachedBitmap.getConfig(), true);
                        int dpToPx = Observable.dpToPx(42.0f, activity_inner);
                        // The static target size records the fitted image without its padding.
                        StickerRemoveActivity.targetWidth = activity_inner.cachedBitmap.getWidth();
                        StickerRemoveActivity.targetHeight = activity_inner.cachedBitmap.getHeight();
                        // Adds a transparent margin of 42 dp on every side; e.g. if dpToPx returns
                        // 126, a 600x400 image becomes 852x652.
                        Bitmap paddedBitmap = Bitmap.createBitmap(activity_inner.cachedBitmap.getWidth() + dpToPx + dpToPx, activity_inner.cachedBitmap.getHeight() + dpToPx + dpToPx, activity_inner.cachedBitmap.getConfig());
                        Canvas canvas = new Canvas(paddedBitmap);
                        canvas.drawColor(Color.TRANSPARENT);
                        canvas.drawBitmap(activity_inner.cachedBitmap, dpToPx, dpToPx, null);
                        activity_inner.cachedBitmap = paddedBitmap;
                        // Refits when the padded image exceeds either bound or is smaller in both;
                        // e.g. 852x652 on a 1080x1500 canvas is smaller in both and is refit,
                        // while 1080x1400 is left as is.
                        if (activity_inner.cachedBitmap.getWidth() > activity_inner.screenWidth || activity_inner.cachedBitmap.getHeight() > activity_inner.canvasHeight || (activity_inner.cachedBitmap.getWidth() < activity_inner.screenWidth && activity_inner.cachedBitmap.getHeight() < activity_inner.canvasHeight)) {
                            activity_inner.cachedBitmap = Observable.scaleToFit(activity_inner.cachedBitmap, activity_inner.screenWidth, activity_inner.canvasHeight);
                        }
                    }
                    // Keeps the dialog up one second longer before the dismiss below.
                    Thread.sleep(1000L);
                } catch (OutOfMemoryError e2) {
                    e2.printStackTrace();
                    // Running out of memory is handled like any other failure: busy is set and the
                    // dialog dismissed.
                    activity_inner.busy = true;
                    dialog.dismiss();
                } catch (Exception e3) {
                    e3.printStackTrace();
                    activity_inner.busy = true;
                    dialog.dismiss();
                }
                // Reached on success and after either catch block.
                dialog.dismiss();
                return;
            }
            case 1: {
                // Runs the callable and hands its result to the consumer on the handler's thread.
                Object result = null;
                // An exception from the callable is swallowed, so the consumer is posted null.
                try {
                    result = ((Callable) source).call();
                } catch (Exception e) {
                }
                ValueConsumer consumer = (ValueConsumer) target;
                ((Handler) context).post(new TaskRunnable(9, consumer, result, false));
                return;
            }
            case 2:
                ShapeRenderer.handleFragmentRef((ShapeRenderer) source, (FragmentRef) target, (TaggedDelegate) context);
                return;
            default:
                // Any kind above 2 is handled as an acknowledge request.
                ShapeRenderer.handleAcknowledgeRequest((ShapeRenderer) source, (AcknowledgeRequest) target, (ShapeOptions) context);
                return;
        }
    }
}
