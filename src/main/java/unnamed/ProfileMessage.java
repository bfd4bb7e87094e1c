/*
 * Protobuf-lite style message with title, description and subtitle strings, an untyped payload and
 * a presence bit field. One default instance is registered at class load, and dynamicMethod serves
 * the runtime's requests by index.
 */
package unnamed;

public final class ProfileMessage extends GeneratedMessageLite {
    private static final ProfileMessage defaultInstance;
    private int bitField0;
    private String description;
    private Object payload;
    private String subtitle;
    private String title;

    static {
        final ProfileMessage messageLite = new ProfileMessage();
        GeneratedMessageLite.registerDefaultInstance(ProfileMessage.class, defaultInstance = messageLite);
    }

    public ProfileMessage() {
        // The three strings start empty rather than null, while payload stays null until it is
        // set.
        this.bitField0 = 0;
        this.title = "";
        this.description = "";
        this.subtitle = "";
    }

    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessageLite generatedMessageLite) {
        // Cases are shifted by one: n=1 returns 1, n=3 the layout RawMessageInfo with five field
        // entries, n=4 a new message, n=5 an at1 around the default, and n=6 the default. n=2 and
        // unknown values return null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 4: {
                return new at1(ProfileMessage.defaultInstance);
            }
            case 3: {
                return new ProfileMessage();
            }
            case 2: {
                final Object[] array = {"", "", "", "", ""};
                return new RawMessageInfo(ProfileMessage.defaultInstance, "", array);
            }
            case 5: {
                return ProfileMessage.defaultInstance;
            }
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
        }
    }
}
