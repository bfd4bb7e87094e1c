// Stand-in for the band's authentication sub-message fields: only the members this project calls.
package unnamed;

public final class MessageFields {
    public final byte[] random;
    public final byte[] authentication;

    public MessageFields(byte[] random, byte[] authentication) {
        this.random = random;
        this.authentication = authentication;
    }
}
