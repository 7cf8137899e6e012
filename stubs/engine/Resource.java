// Stand-in for Glide's Resource: get.
package engine;

public interface Resource {
    Object get();
}
