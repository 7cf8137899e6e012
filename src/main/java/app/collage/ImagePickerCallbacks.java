/*
 * Three callbacks tied to one BackgrounImageActivity: an activity result that stores the picked
 * URI and opens the editor, a Dexter error that shows a toast, and an observer that offers a retry
 * snackbar.
 */
package app.collage;

import android.app.Activity;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.sk.thumbnailmaker.activity.background.BackgrounImageActivity;

public final class ImagePickerCallbacks implements PermissionRequestErrorListener, ActivityResultCallback<Object>, Observer {
    public final BackgrounImageActivity activity;
    public final int mode;

    public ImagePickerCallbacks(BackgrounImageActivity backgrounImageActivity, int mode) {
        this.mode = mode;
        this.activity = backgrounImageActivity;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        // Both RESULT_OK and a non-null data Intent are needed, so a cancelled pick or a result
        // without data leaves resultUri untouched.
        if (activityResult.getResultCode() == Activity.RESULT_OK && activityResult.getData() != null) {
            activity.resultUri = activityResult.getData().getData();
            if (activity.resultUri != null) {
                try {
                    // openEditor runs only once a URI is stored, and any exception it throws is
                    // printed instead of escaping the callback.
                    activity.openEditor();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onError(DexterError dexterError) {
        // Both cases show the same short toast (duration 0 is Toast.LENGTH_SHORT), so the mode
        // makes no difference here.
        switch (mode) {
            case 0:
                Toast.makeText(activity.getApplicationContext(), "Error occurred! ", 0).show();
                return;
            default:
                Toast.makeText(activity.getApplicationContext(), "Error occurred! ", 0).show();
                return;
        }
    }

    @Override
    public void onChanged(Object obj) {
        String message = (String) obj;
        // Duration -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until Retry is tapped or it
        // is dismissed, and it always shows the fixed message.
        Snackbar snackbar = Snackbar.make(activity.rootLayout, "Network error please try again...", -2);
        snackbar.setAction("Retry", new SnackbarRetryListener(this));
        snackbar.show();
    }
}
