// Stand-in for Glide's ResourceTranscoder: convert = transcode.
package transcode;

import com.bumptech.glide.load.Options;
import resource.ResourceRef;

public interface ResourceConverter {
    ResourceRef convert(ResourceRef resource, Options options);
}
