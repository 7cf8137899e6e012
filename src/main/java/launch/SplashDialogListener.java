package launch;

import com.sk.thumbnailmaker.activity.splash.Splash;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The OK button of Splash's "No Internet connected?" dialog: closes the dialog and the app. */
public final class SplashDialogListener implements SweetAlertDialog.OnSweetClickListener {
    public final Splash activity;

    public SplashDialogListener(Splash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        activity.finish();
    }
}
