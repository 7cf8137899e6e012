// Stand-in for the Play Billing client internals that ImageLoadTask kinds 2 and up hand on to;
// no app path reaches them, so both handlers do nothing.
package app.shape;

import app.fragment.FragmentRef;
import app.ui.tagged.TaggedDelegate;

public class ShapeRenderer {
    public static void handleFragmentRef(ShapeRenderer renderer, FragmentRef request, TaggedDelegate listener) {
    }

    public static void handleAcknowledgeRequest(ShapeRenderer renderer, AcknowledgeRequest request, ShapeOptions listener) {
    }
}
