// Stand-in for a kotlinx.coroutines result type under its shrunk name: ReadYourWritesStore only names it in a signature.
package of;

public class m_2 {
}
