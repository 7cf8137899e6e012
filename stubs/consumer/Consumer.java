// Stand-in for a consumer: accept.
package consumer;

public interface Consumer {
    void accept(Object value);
}
