/*
 * Click handler that forwards any tap to the held SelectionCategories activity's onBackPressed,
 * giving a view the same effect as the back key.
 */
package app.template;

import android.view.View;

import com.sk.thumbnailmaker.activity.categoryactivity.SelectionCategories;

public final class SelectionBackListener implements View.OnClickListener {
    public final SelectionCategories activity;

    public SelectionBackListener(SelectionCategories selectionCategories) {
        this.activity = selectionCategories;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
