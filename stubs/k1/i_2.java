// Stand-in for emoji2's MetadataRepoLoader: a = load.
package k1;

public interface i_2 {
    void a(l_2 callback);
}
