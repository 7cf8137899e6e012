// Stand-in for Glide's Transition.
package z4;

public interface c_2 {
}
