// Stand-in for the OneSignal SDK's read-your-write condition key: ReadYourWritesStore only names it in a signature.
package app.sync;

public interface RywCondition {
}
