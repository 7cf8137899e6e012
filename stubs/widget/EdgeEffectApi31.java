// Stand-in for androidx.core's EdgeEffectCompat API 31 helpers.
package widget;

import android.widget.EdgeEffect;

/**
 * Errors propagate; androidx catches them, returning 0.
 */
public final class EdgeEffectApi31 {
    private EdgeEffectApi31() {
    }

    public static float getDistance(EdgeEffect effect) {
        return effect.getDistance();
    }

    public static float onPullDistance(EdgeEffect effect, float deltaDistance, float displacement) {
        return effect.onPullDistance(deltaDistance, displacement);
    }
}
