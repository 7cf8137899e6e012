// Stand-in for WorkManager's ListenableWorker under its obfuscated name (work-runtime is not in the build): only the type a resumable frame saves.
package g3;

public abstract class w_2 {
}
