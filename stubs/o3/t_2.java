// Stand-in for WorkManager's WorkSpecDao implementation: a = its database.
package o3;

public class t_2 {
    public database.Database a;
}
