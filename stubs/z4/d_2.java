// Stand-in for Glide's TransitionFactory: j = build (by data source).
package z4;

public interface d_2 {
    c_2 j(int dataSource);
}
