// Stand-in for a Kotlin/AndroidX helper holder under an obfuscated name: i joins a message and a
// number (Kotlin's string template helper); q sets a TextView's colour from a colour resource.
package jd;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class o_2 {
    private o_2() {
    }

    public static String i(int value, String message) {
        return message + value;
    }

    public static void q(Context context, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }
}
