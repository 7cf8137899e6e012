// Stand-in for Glide's ActiveResources: the reference queue it drains and the cleanup of each reference.
package refs;

import java.lang.ref.ReferenceQueue;

import cache.RefKey;

public class ReferenceCleaner {
    public final ReferenceQueue<Object> source = new ReferenceQueue<>();

    public void clean(RefKey ref) {
        ref.clear();
    }
}
