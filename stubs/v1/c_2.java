// Stand-in for androidx.lifecycle's CreationExtras.
package v1;

public abstract class c_2 {
}
