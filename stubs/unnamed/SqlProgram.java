// Stand-in for the Room SQLite program binder: only the members this project calls.
package unnamed;

/** A compiled statement's argument slots, numbered from 1. */
public interface SqlProgram {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);
}
