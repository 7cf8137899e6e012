// Stand-in for kotlinx.coroutines' completion handler node: hands the cause on to the wrapped handler.
package coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompletionHandlerWrapper implements Function1<Throwable, Unit> {
    public final int kind;
    public final Function1<Throwable, Unit> handler;

    public CompletionHandlerWrapper(int kind, Function1<Throwable, Unit> handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public Unit invoke(Throwable cause) {
        return handler.invoke(cause);
    }
}
