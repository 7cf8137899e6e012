// Stand-in for Retrofit's CallAdapter: f = responseType, k = adapt.
package zg;

import java.lang.reflect.Type;

public interface f_2 {
    Type f();

    Object k(y_2 call);
}
