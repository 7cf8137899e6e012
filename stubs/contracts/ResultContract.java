// Stand-in for androidx.activity's ActivityResultContracts.StartActivityForResult under a renamed
// name; the int names the kind of the merged original.
package contracts;

public class ResultContract extends h.a_2 {
    public ResultContract(int kind) {
        super(kind);
    }
}
