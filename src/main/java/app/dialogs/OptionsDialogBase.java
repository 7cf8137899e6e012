/*
 * A DialogFragment base whose subclasses build their dialog in the no-argument onCreateDialog. The
 * framework's onCreateDialog(Bundle) calls it and falls back to the default dialog when it returns
 * null.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.ui.HostActivity;

/**
 * DialogFragment whose dialog comes from onCreateDialog(); arguments are set with T and the
 * created dialog is kept in B0.
 */
public abstract class OptionsDialogBase extends DialogFragment {
    public Bundle arguments;
    public Dialog B0;

    public abstract Dialog onCreateDialog();

    public final void T(Bundle args) {
        // Kept in a field as well, so subclasses read it without getArguments.
        this.arguments = args;
        setArguments(args);
    }

    public final HostActivity getHostActivity() {
        // requireActivity throws if the fragment is not attached.
        return new HostActivity(requireActivity());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = onCreateDialog();
        // B0 always holds the dialog actually handed to the framework.
        B0 = dialog != null ? dialog : super.onCreateDialog(savedInstanceState);
        return B0;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }
}
