// Stand-in for emoji2's MetadataRepo: the typeface and its metadata list.
package d1;

import android.graphics.Typeface;

import metadata.Metadata;

public class o_2 {
    public final Typeface typeface;
    public final Metadata metadata;

    public o_2(Typeface typeface, Metadata metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
