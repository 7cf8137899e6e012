// Stand-in for WorkManager's WorkDatabase (work-runtime is not in the build): w = workSpecDao.
package androidx.work.impl;

public abstract class WorkDatabase {
    public abstract o3.t_2 w();
}
