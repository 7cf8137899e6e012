/*
 * Abstract binding base that hands its root View unchanged to the e_2 superclass.
 */
package thumbnail.binding;

import android.view.View;

import b1.e_2;

public abstract class LayoutBindingBase extends e_2 {
    public LayoutBindingBase(View view) {
        super(view);
    }
}
