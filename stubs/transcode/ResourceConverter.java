// Stand-in for Glide's ResourceTranscoder: convert = transcode.
package transcode;

import request.RequestHelper;
import resource.ResourceRef;

public interface ResourceConverter {
    ResourceRef convert(ResourceRef resource, RequestHelper options);
}
