// Stand-in for a shrunk library task whose step (a) DispatchRunnable runs.
package n6;

public class c_2 {
    public Runnable step;

    public static void a(c_2 task) {
        if (task.step != null) {
            task.step.run();
        }
    }
}
