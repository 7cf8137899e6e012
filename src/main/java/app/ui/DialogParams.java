package app.ui;

import android.content.DialogInterface;

/** What a DialogBuilder puts in its alert: a title and a list of items with their listener. */
public class DialogParams {
    public CharSequence title;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemClickListener;
}
