// Stand-in for Retrofit's Call.
package zg;

public interface d_2 {
}
