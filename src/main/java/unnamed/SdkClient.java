package unnamed;

/**
 * Client subclass that passes its settings straight to the superclass constructor.
 */
public final class SdkClient extends Client {
    public SdkClient(ClientSettings clientSettings) {
        super(clientSettings);
    }
}
