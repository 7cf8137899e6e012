/*
 * Prepares SQL text into a Cursor2 and closes as an AutoCloseable.
 */
package app.db;

public interface Session extends AutoCloseable {

    Cursor2 prepare(String sql);
}
