// Stand-in for Glide's RequestManager under its shrunk name: w is its lifecycle (b = addListener).
package com.bumptech.glide;

public class p_2 {
    public Lifecycle w;

    public interface Lifecycle {
        void b(Object listener);
    }
}
