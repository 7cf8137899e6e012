// Stand-in for an RxJava 2 function under an obfuscated name (the template request's map step, kind 6): hands the value on unchanged.
package j;

import io.reactivex.functions.Function;

public final class u_2 implements Function<Object, Object> {
    public final int kind;

    public u_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
