// Stand-in for AutoScrollHelper's ClampedScroller under its shrunk name: e start time, f delta time,
// g stop time, h stop value, i effective ramp-down, d target velocity, a(t) the ramp value at t.
package x0;

public abstract class a_2 {
    public long e;
    public long f;
    public long g;
    public float h;
    public int i;
    public float d;

    public abstract float a(long currentTime);
}
