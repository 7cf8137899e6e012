package com.google.common.cache;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

/**
 * The app's background save of an edited sticker (it sits under this package name in the build).
 * kind 1 writes the bitmap as a PNG with transparency into the context's cache directory and
 * returns the file's path; a failed write returns "", which the caller reports as a failed save.
 */
public final class a_2 implements Callable<String> {
    public final Object context;
    public final int kind;
    public final Object bitmap;

    public a_2(Object context, int kind, Object bitmap) {
        this.context = context;
        this.kind = kind;
        this.bitmap = bitmap;
    }

    @Override
    public final String call() {
        File file = new File(((Context) context).getCacheDir(), "sticker_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            if (!((Bitmap) bitmap).compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return file.getAbsolutePath();
    }
}
