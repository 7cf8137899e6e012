/*
 * Pairs an int kind with an object; ImageLoader stores kind 0 with itself.
 */
package app.imageloader;

public final class TaggedValue {
    public final Object payload;
    public final int kind;

    public TaggedValue(int kind, Object obj) {
        this.kind = kind;
        this.payload = obj;
    }
}
