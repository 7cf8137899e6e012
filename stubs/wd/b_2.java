// Stand-in for RxJava 2's Observable under its obfuscated name: a served io.reactivex
// Observable. L = subscribe; g = the OneSignal SDK's header merge (the stand-in keeps the given
// headers: the SDK's own entries for app id, API URL and exporter logging are not in the app).
package wd;

public abstract class b_2<T> extends io.reactivex.Observable<T> {

    public final void L(io.reactivex.Observer<? super T> observer) {
        subscribe(observer);
    }

    public static java.util.Map<Object, Object> g(java.util.Map<?, ?> headers, String appId, String apiBaseUrl, boolean loggingEnabled) {
        return new java.util.LinkedHashMap<>(headers);
    }
}
