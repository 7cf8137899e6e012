// Stand-in for Retrofit's CallAdapter: responseType and adapt.
package http;

import java.lang.reflect.Type;

public interface ResponseAdapter {
    Type responseType();

    Object adapt(ItemSequence sequence);
}
