// Stand-in for Glide's ResourceWeakReference.
package cache;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Lacks Glide's key and resource fields.
 */
public class RefKey extends WeakReference<Object> {
    public RefKey(Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
    }
}
