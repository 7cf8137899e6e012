// Stand-in for WorkManager's spec lookup run in a database transaction: the processor, the tag list to fill and the id.
package h3;

import java.util.List;

public class d_2 {
    public final e_2 processor;
    public final List<Object> tags;
    public final String id;

    public d_2(e_2 processor, List<Object> tags, String id) {
        this.processor = processor;
        this.tags = tags;
        this.id = id;
    }
}
