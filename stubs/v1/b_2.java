// Stand-in for androidx.lifecycle's CreationExtras.Empty.
package v1;

public final class b_2 extends c_2 {
}
