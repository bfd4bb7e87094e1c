// Stand-in for the Health Connect client's protocol messages: only the members this project calls.
package unnamed;

/** A message with two texts, a number and a flag. */
public abstract class m11 {
    /** Parses the message from the service's bytes; Health Connect is not installed here, so no such bytes come. */
    public static m11 s(byte[] bytes) {
        throw new UnsupportedOperationException("Health Connect is not installed");
    }

    public abstract String n();

    public abstract int q();

    public abstract String p();

    public abstract boolean o();
}
