/*
 * Declares a row cursor with index-based getters and bind methods for statement parameters; as an
 * AutoCloseable it fits try-with-resources.
 */
package app.db;

public interface Cursor2 extends AutoCloseable {

    boolean moveToNext();

    void bindString(int index, String value);

    boolean moveToFirst();

    String getString(int index);

    byte[] getBlob(int index);

    int getColumnCount();

    String getColumnName(int index);

    long getLong(int index);

    boolean isNull(int index);

    void bindLong(int index, long value);

    void bindBlob(int index, byte[] value);

    void bindNull(int index);

    void reset();
}
