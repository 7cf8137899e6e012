// Stand-in for kotlinx.coroutines' CoroutineDispatcher: only the type WorkManager's launch casts to.
package of;

public class r_2 {
}
