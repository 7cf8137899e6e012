// Stand-in for Glide's DrawableCrossFadeTransition.
package z4;

public class a_2 implements c_2 {
}
