package com.sk.thumbnailmaker.activity.background;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * Shows one non-cancellable wait dialog at a time and hands it back for dismissal.
 */
public class ProgressDialogHolder {
    private Dialog dialog;

    public void showDialog(Context context, String message) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
        dialog = progressDialog;
    }

    public Dialog currentDialog() {
        return dialog;
    }
}
