package sharelisteners;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;

import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.saveactivity.ShareImageActivity;

import app.tasks2.TaskRunnable;
import eraser.DismissHandler;

/**
 * The share screen's download button: saves the shown image into the gallery on a worker thread
 * (TaskRunnable 26 for a file, 27 for a content Uri) behind a wait dialog, whose dismissal shows the
 * "saved" message (DismissHandler 3 and 4).
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final Activity activity;

    public DownloadClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean file = activity instanceof ShareImageActivity;
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getResources().getString(R.string.plzwait));
        progressDialog.setCancelable(false);
        progressDialog.setOnDismissListener(new DismissHandler(file ? 3 : 4, activity));
        progressDialog.show();
        new Thread(new TaskRunnable(file ? 26 : 27, progressDialog, activity, false)).start();
    }
}
