// Stand-in for appcompat's AlertController.AlertParams under a renamed name: the title and message
// a dialog builder shows.
package alert;

public class AlertParams {
    public CharSequence title;
    public CharSequence message;
}
