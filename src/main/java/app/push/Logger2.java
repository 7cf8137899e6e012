/*
 * Logging contract with one string method for each of four levels.
 */
package app.push;

public interface Logger2 {
    void debug(String str);

    void error(String str);

    void info(String str);

    void warn(String str);
}
