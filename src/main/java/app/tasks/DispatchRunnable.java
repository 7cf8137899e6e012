/*
 * Runs one of two posted tasks chosen by kind. Kind 12 closes the CollageMaker's loading dialog
 * and starts ThumbnailActivity on the saved file. Any other kind gives a LinePageIndicator its
 * page count from the pager. target and argument are cast to the types that the chosen kind
 * expects, so a mismatched pair throws ClassCastException.
 */
package app.tasks;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.sk.thumbnailmaker.activity.background.CollageMaker;
import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;
import com.sk.thumbnailmaker.collage.pagerlayout.LinePageIndicator;
import com.sk.thumbnailmaker.collage.pagerlayout.PagerLayoutManager;

import java.io.File;

/**
 * Posted work of the collage screen. Kind 0 binds a LinePageIndicator (target) to its pager
 * RecyclerView (argument); kind 12 opens the editor on the saved collage file (argument) from
 * the CollageMaker (target).
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public DispatchRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12: {
                CollageMaker maker = (CollageMaker) target;
                // getDialog can return null, so only a dialog that exists and is showing gets
                // dismissed.
                Dialog dialog = maker.loadingDialog.getDialog();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Intent intent = new Intent(maker, ThumbnailActivity.class);
                intent.putExtra("ratio", maker.getRatio());
                intent.putExtra("loadUserFrame", true);
                intent.putExtra("profile", Uri.fromFile((File) argument).toString());
                intent.putExtra("hex", "");
                maker.startActivity(intent);
                return;
            }
            default: {
                LinePageIndicator indicator = (LinePageIndicator) target;
                RecyclerView pager = (RecyclerView) argument;
                // This falls back to one page when the layout manager is not a PagerLayoutManager
                // or reports zero pages, so the indicator never gets a count of zero.
                int pages = 1;
                if (pager.getLayoutManager() instanceof PagerLayoutManager) {
                    pages = Math.max(1, ((PagerLayoutManager) pager.getLayoutManager()).pageCount());
                }
                // The pager's visible width is passed along with the count.
                indicator.setPages(pages, pager.computeHorizontalScrollExtent());
            }
        }
    }
}
