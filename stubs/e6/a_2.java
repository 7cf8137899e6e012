// Stand-in for a OneSignal SDK notification type under its shrunk name: NotificationTracker only names it in signatures.
package e6;

public class a_2 {
}
