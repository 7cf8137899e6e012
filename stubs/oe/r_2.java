// Stand-in for Kotlin's Unit under its shrunk name (kotlin.Unit is final, so this cannot hand on to it): the single INSTANCE.
package oe;

public final class r_2 {
    public static final r_2 INSTANCE = new r_2();

    private r_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
