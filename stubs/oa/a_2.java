// Stand-in for Retrofit's ExecutorCallbackCall callback relay: w = the delegate call.
package oa;

public class a_2 {
    public Object w;
}
