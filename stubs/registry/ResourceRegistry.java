// Stand-in for WorkManager's greedy scheduler state as the merged case reads it: the session store, maps and lock.
package registry;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ResourceRegistry {
    public final Object lock = new Object();
    public final Map<Object, Object> resolved = new HashMap<>();
    public final Map<Object, Object> pending = new HashMap<>();
    public Object drawable;
    public Context context;
    public Session session;

    public static class Session {
        public Store store;
    }

    public interface Store {
        Entry find(String id);
    }

    public static class Entry {
        public Object kind;
    }
}
