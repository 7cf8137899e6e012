// Stand-in for emoji2's MetadataRepoLoaderCallback: A = onLoaded, z = onFailed.
package rg;

public interface g_2 {
    void A(Object metadataRepo);

    void z(Throwable error);
}
