// Stand-in for the block cipher library's key and IV parameters: only the members this project calls.
package unnamed;

/**
 * An IV with the key parameters it goes with. The band session fills ivBytes and parameters; the
 * CCM MAC reads iv and key.
 */
public final class IvParameters implements CipherParams {
    public byte[] ivBytes;
    public CipherParams parameters;
    public byte[] iv;
    public CipherParameters key;
}
