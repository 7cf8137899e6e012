// Stand-in for WorkManager's WorkSpec: its id.
package spec;

public class WorkOptions {
    public String id;
}
