// Stand-in for emoji2's MetadataList (a FlatBuffers table): the buffer and offsets ImageUtils sets.
package metadata;

public final class Metadata {
    public Object bb;
    public int bbPos;
    public int vtableStart;
    public int vtableSize;
}
