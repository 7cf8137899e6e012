// Stand-in for Glide's GifDrawable: its state's frame loader.
package gif;

public class AnimatedDrawable {
    public final State state = new State();

    public static class State {
        public Object frameLoader;
    }
}
