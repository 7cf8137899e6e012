/*
 * Lists the edit actions offered for an item, each pairing a string resource id for display with a
 * fixed English label; values() returns them in declaration order.
 */
package app.imagepicker;

import com.sk.thumbnailmaker.R;

public enum EditAction {
    EDIT(R.string.edit,"Edit"),
    CHANGE_TEXT(R.string.change_text,"Change Text"),
    CHANGE_IMAGE(R.string.change_image,"Change Image"),
    DELETE(R.string.delete,"Delete"),
    DUPLICATE(R.string.duplicate,"Duplicate"),
    RESET(R.string.reset,"Reset"),
    FLIP(R.string.flip,"Flip");

    public final int stringResId;
    public final String label;

    EditAction(int stringResId, String label) {
        this.stringResId = stringResId;
        this.label = label;
    }

}
