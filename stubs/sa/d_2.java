// Stand-in for a protobuf wire encoding: u = its wire type number.
package sa;

public class d_2 {
    public final int u;

    public d_2(int u) {
        this.u = u;
    }
}
