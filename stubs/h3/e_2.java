// Stand-in for WorkManager's Processor: its maps, listeners, lock and the calls the start/complete cases make.
package h3;

import com.bumptech.glide.f_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class e_2 {
    public static final String l = "WM-Processor";

    public final Object k = new Object();
    public final List<Object> j = new ArrayList<>();
    public final Map<String, Object> g = new HashMap<>();
    public final Map<String, Object> h = new HashMap<>();
    public Object b;
    public Object c;
    public TaskExecutor d;
    public SpecStore e;

    public Object d(String id) {
        return g.get(id);
    }

    public Object b(String id) {
        return g.remove(id);
    }

    public boolean f(String id) {
        return h.containsKey(id);
    }

    public void h(f_2.Id id) {
    }

    public static class TaskExecutor {
        public w3.e_2 y;
    }

    public interface SpecStore {
        Object n(d_2 query);
    }
}
