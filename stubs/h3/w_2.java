// Stand-in for WorkManager's WorkManagerImpl: only the type the cancel-by-tag case passes on.
package h3;

public class w_2 {
}
