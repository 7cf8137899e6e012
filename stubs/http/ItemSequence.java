// Stand-in for Retrofit's Call: enqueue.
package http;

public interface ItemSequence {
    void enqueue(SequenceCallback callback);
}
