// Stand-in for Retrofit's future callback: completes the holder with the body or the failure.
package http;

public class SequenceCallback {
    public final SequenceHolder holder;
    public final int kind;

    public SequenceCallback(SequenceHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    public void onResponse(Object body) {
        holder.complete(body);
    }

    public void onFailure(Throwable error) {
        holder.completeExceptionally(error);
    }
}
