// Stand-in for an RxJava 2 Single operator under an obfuscated name: kind 0 maps the value
// through the function when it is an io.reactivex Function, else passes it on unchanged.
package he;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class a_2<T> extends wd.h_2<T> {
    public final SingleSource<T> source;
    public final Object function;
    public final int kind;

    public a_2(SingleSource<T> source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(SingleObserver<? super T> observer) {
        if (kind == 0 && function instanceof Function) {
            io.reactivex.Single.wrap(source).map((Function<T, T>) function).subscribe(observer);
        } else {
            source.subscribe(observer);
        }
    }
}
