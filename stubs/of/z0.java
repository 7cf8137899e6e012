// Stand-in for kotlinx.coroutines' Job.
package of;

public class z0 {
}
