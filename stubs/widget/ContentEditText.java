// Stand-in for AppCompat's content-receiving EditText: only the view type the commit-content callback casts to.
package widget;

import android.content.Context;

public class ContentEditText extends androidx.appcompat.widget.AppCompatEditText {
    public ContentEditText(Context context) {
        super(context);
    }
}
