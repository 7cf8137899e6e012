// Stand-in for AppCompat's SubMenuBuilder under its shrunk name: z = the parent menu, A = the item it opens from.
package o;

public abstract class e0_2 implements m_2 {
    public m_2 z;
    public Item A;

    public static class Item {
        public int a;
    }
}
