// Stand-in for the OneSignal SDK's push processor whose suspend process FourthStepContinuation re-enters; the SDK's body is not in the app, so it finishes at once with Unit.
package app.push;

public class PushProcessor {
    public Object process(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
