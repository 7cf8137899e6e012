// Stand-in for small helpers that the app's build inlined under this Material name: view inflation,
// image and text-colour setters and a string join, each handing on to the Android API.
package com.google.android.material.datepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class e_2 {
    private e_2() {
    }

    /** LayoutInflater.from(parent.getContext()).inflate(layout, root, attach). */
    public static View e(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    /** Sets the image resource of the view. */
    public static void q(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    /** Sets the text colour from a colour resource. */
    public static void p(Context context, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    /** The text followed by the value. */
    public static String h(String text, Object value) {
        return text + value;
    }
}
