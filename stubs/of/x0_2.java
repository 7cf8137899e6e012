// Stand-in for a completer: b = set the result.
package of;

public class x0_2 {
    public Object result;

    public void b(Object value) {
        result = value;
    }
}
