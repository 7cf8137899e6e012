// Stand-in for a OneSignal SDK interface its model-type enums implement; callers use no member of it.
package app.sync;

public interface Syncable {
}
