// Stand-in for a holder of a Play Billing value.
package clip;

public class ValueHolder {
    public Object value;
}
