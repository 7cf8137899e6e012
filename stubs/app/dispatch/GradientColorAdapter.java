// Stand-in for the unidentified library adapter TaskDispatcher's case 0 selects a position on.
package app.dispatch;

public interface GradientColorAdapter {
    void select(int position);
}
