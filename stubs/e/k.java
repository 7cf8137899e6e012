// Stand-in for AppCompat's serial executor step: v = the pending runnable.
package e;

public class k {
    public Runnable v;
}
