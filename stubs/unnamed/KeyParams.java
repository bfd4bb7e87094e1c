// Stand-in for the block cipher library's key and IV parameters: only the members this project calls.
package unnamed;

/** A raw cipher key. */
public final class KeyParams implements CipherParams {
    public byte[] key;
}
