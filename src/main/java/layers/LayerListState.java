package layers;

/**
 * State of the layers panel's list, set up again each time the panel's view is made.
 */
public final class LayerListState {
    /** The layer order the panel shows; cleared on each inflation. */
    public static final java.util.ArrayList<Integer> order = new java.util.ArrayList<>();

    private LayerListState() {
    }

    public static void init() {
        order.clear();
    }
}
