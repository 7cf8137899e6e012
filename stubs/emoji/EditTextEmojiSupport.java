// Stand-in for emoji2's EmojiEditTextHelper implementation: the edit text it serves.
package emoji;

import android.widget.EditText;

public class EditTextEmojiSupport {
    public final EditText editText;

    public EditTextEmojiSupport(EditText editText) {
        this.editText = editText;
    }
}
