// Stand-in for Retrofit's call-backed future: holds the call and its outcome.
package http;

import java.util.concurrent.CompletableFuture;

public class SequenceHolder extends CompletableFuture<Object> {
    public final ItemSequence sequence;

    public SequenceHolder(ItemSequence sequence) {
        this.sequence = sequence;
    }
}
