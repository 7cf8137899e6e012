package app.inapp;

import android.view.View;

import androidx.annotation.NonNull;

import s0.s_2;
import s0.z1_2;

public final class PaddingInsetsListener implements s_2 {
    public final int paddingLeft, paddingTop, paddingRight, paddingBottom;

    public PaddingInsetsListener(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    @Override
    @NonNull
    public final z1_2 a(@NonNull View v, @NonNull z1_2 insets) {
        // Adds the current insets of the selected types to the base padding.
        k0.f_2 barInsets = insets.a.f(135);
        // Padding is always rebuilt from the stored base, so repeated inset passes never stack;
        // e.g. base top 8 plus inset 24 gives 32 every time.
        v.setPadding(
                paddingLeft + barInsets.a,
                paddingTop + barInsets.b,
                paddingRight + barInsets.c,
                paddingBottom + barInsets.d);

        return z1_2.b;
    }
}
