// Stand-in for Kotlin's Function0 under its shrunk name: a = invoke; hands on to the served kotlin.jvm.functions.Function0.
package df;

public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
