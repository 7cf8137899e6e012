package app.thumbnail.editor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.imagepicker.ResultDispatcher;

/**
 * A tap on a sticker of the sticker list: loads the sticker image, saves it as a PNG in
 * filesDir/stickers and hands the file path to ResultDispatcher, which returns it with the
 * selection tag ("white" or "colored") to the sticker screen's caller.
 */
public final class ThumbnailEditor implements View.OnClickListener {
    public final Activity activity;
    public final String url;
    public final String selectionTag;

    public ThumbnailEditor(Activity activity, String url, String selectionTag) {
        this.activity = activity;
        this.url = url;
        this.selectionTag = selectionTag;
    }

    /** The screen the sticker list is shown in. */
    public Activity i() {
        return activity;
    }

    @Override
    public void onClick(View view) {
        Glide.with(activity).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                try {
                    new ResultDispatcher(0, ThumbnailEditor.this).onAction(-1, save(resource), activity);
                } catch (IOException e) {
                    Toast.makeText(activity, "Error occurred! ", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                Toast.makeText(activity, "Error occurred! ", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    private String save(Bitmap bitmap) throws IOException {
        File folder = new File(activity.getFilesDir(), "stickers");
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        File file = new File(folder, "sticker_" + url.hashCode() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
