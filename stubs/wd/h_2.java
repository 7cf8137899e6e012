// Stand-in for RxJava 2's Single under another obfuscated name (the type the API interfaces
// return): wraps a served io.reactivex Single. CallAdapterFactory lets Retrofit's served
// RxJava2CallAdapterFactory make these.
package wd;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Scheduler;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Wraps any SingleSource as h_2, returning it unchanged when it already is one; c rewraps after
 * subscribeOn. The factory claims only h_2 or app.imageutil.Single return types, returning null
 * otherwise. It asks RxJava2CallAdapterFactory for io.reactivex.Single of the same body type
 * (Object when unparameterized) and wraps each adapted call.
 */
public abstract class h_2<T> extends app.imageutil.Single<T> {

    @Override
    public h_2<T> c(Scheduler scheduler) {
        return wrap(subscribeOn(scheduler));
    }

    public static <T> h_2<T> wrap(SingleSource<T> source) {
        if (source instanceof h_2) {
            return (h_2<T>) source;
        }
        return new h_2<T>() {
            @Override
            protected void subscribeActual(SingleObserver<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }

    /** Makes API methods returning h_2 (or app.imageutil.Single) through RxJava2CallAdapterFactory. */
    public static final class CallAdapterFactory extends CallAdapter.Factory {
        private final RxJava2CallAdapterFactory rx = RxJava2CallAdapterFactory.create();

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            Class<?> raw = getRawType(returnType);
            if (raw != h_2.class && raw != app.imageutil.Single.class) {
                return null;
            }
            Type body = returnType instanceof ParameterizedType
                    ? getParameterUpperBound(0, (ParameterizedType) returnType) : Object.class;
            @SuppressWarnings("unchecked")
            CallAdapter<Object, Object> single =
                    (CallAdapter<Object, Object>) rx.get(singleOf(body), annotations, retrofit);
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return single.responseType();
                }

                @Override
                @SuppressWarnings("unchecked")
                public Object adapt(Call<Object> call) {
                    return wrap((SingleSource<Object>) single.adapt(call));
                }
            };
        }

        private static ParameterizedType singleOf(Type body) {
            return new ParameterizedType() {
                @Override
                public Type[] getActualTypeArguments() {
                    return new Type[]{body};
                }

                @Override
                public Type getRawType() {
                    return io.reactivex.Single.class;
                }

                @Override
                public Type getOwnerType() {
                    return null;
                }

                @Override
                public String toString() {
                    return "io.reactivex.Single<" + body.getTypeName() + ">";
                }
            };
        }
    }
}
