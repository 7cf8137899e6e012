/*
 * Returns a Session opened for the given path.
 */
package app.db;

public interface Database {

    Session open(String path);
}
