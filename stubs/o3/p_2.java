// Stand-in for WorkManager's WorkSpec: t = its generation.
package o3;

public class p_2 {
    public int t;
}
