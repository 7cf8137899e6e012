// Stand-in for GravitySnapHelper's SnapListener under its obfuscated name: a = onSnap.
package f5;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

public interface a_2 extends GravitySnapHelper.SnapListener {
    void a(int position);

    @Override
    default void onSnap(int position) {
        a(position);
    }
}
