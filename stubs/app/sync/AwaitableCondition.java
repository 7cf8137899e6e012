// Stand-in for the OneSignal SDK's awaitable read-your-write condition: ReadYourWritesStore only names it in a signature.
package app.sync;

public interface AwaitableCondition {
}
