// Stand-in for the OneSignal SDK's push registration steps that the app.push continuations re-enter; the SDK's step bodies are not in the app, so each step finishes at once with Unit.
package app.push;

public class PushRegistrar {
    public static Object stepOne(PushRegistrar owner, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    public static Object stepTwo(PushRegistrar owner, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    public Object stepThree(kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
