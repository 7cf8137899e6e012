package com.sk.thumbnailmaker.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/** The base of the app's screens: opening links, fitting views to the system bars. */
public class BaseActivity extends AppCompatActivity {

    /** Opens url in a browser or the app that handles it. */
    public void openUrl(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No application found to open this link", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Keeps content clear of the system bars: top gets the status bar height as top padding,
     * bottomAds (and extra, when given) the navigation bar height as bottom padding.
     */
    public void applyInsets(View root, View top, View bottomAds, View extra) {
        if (root == null) {
            return;
        }
        final int topPadding = top != null ? top.getPaddingTop() : 0;
        final int bottomPadding = bottomAds != null ? bottomAds.getPaddingBottom() : 0;
        final int extraPadding = extra != null ? extra.getPaddingBottom() : 0;
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, windowInsets) -> {
            Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            if (top != null) {
                top.setPadding(top.getPaddingLeft(), topPadding + bars.top, top.getPaddingRight(), top.getPaddingBottom());
            }
            if (bottomAds != null) {
                bottomAds.setPadding(bottomAds.getPaddingLeft(), bottomAds.getPaddingTop(), bottomAds.getPaddingRight(), bottomPadding + bars.bottom);
            }
            if (extra != null) {
                extra.setPadding(extra.getPaddingLeft(), extra.getPaddingTop(), extra.getPaddingRight(), extraPadding + bars.bottom);
            }
            return windowInsets;
        });
        ViewCompat.requestApplyInsets(root);
    }
}
