// Stand-in for appcompat's AlertController.AlertParams under its shrunk name: e = title, g = message.
package j;

public class c_2 {
    public CharSequence e;
    public CharSequence g;
}
