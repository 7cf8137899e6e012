// Stand-in for dynamicanimation's MassState: a = value, b = velocity.
package j1;

public class e_2 {
    public float a;
    public float b;
}
