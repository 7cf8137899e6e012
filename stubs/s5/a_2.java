// Stand-in for the OneSignal SDK's backend exception under its shrunk name: NotificationTracker's calls declare it.
package s5;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
