package app.network;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds one object in value. The no-arg holder starts with an empty callback list (the pager's
 * transaction callbacks); MultiAdapter keeps its host or API service here.
 */
public class ObjectHolder {
    public Object value;

    public ObjectHolder() {
        this.value = new CopyOnWriteArrayList<>();
    }

    protected ObjectHolder(Object value) {
        this.value = value;
    }

    /** Registered post-transaction callbacks are not supported: any left in the list is a fault. */
    public static void ensureEmpty(List list) {
        if (!list.isEmpty()) {
            throw new ClassCastException();
        }
    }
}
