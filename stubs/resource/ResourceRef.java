// Stand-in for Glide's Resource.
package resource;

public interface ResourceRef {
    Object get();
}
