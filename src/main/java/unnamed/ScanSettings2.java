/*
 * Protobuf-lite style message with a poll interval, a retry count and a presence bit field. One
 * default instance is registered at class load, and dynamicMethod answers the runtime's requests
 * by index.
 */
package unnamed;

public final class ScanSettings2 extends GeneratedMessageLite {
    private static final ScanSettings2 defaultInstance;
    private int bitField0;
    private int pollIntervalSeconds;
    private int retryCount;

    static {
        final ScanSettings2 messageLite = new ScanSettings2();
        GeneratedMessageLite.registerDefaultInstance(ScanSettings2.class, defaultInstance = messageLite);
    }

    public ScanSettings2() {
        // A new message starts with pollIntervalSeconds 1 and retryCount 5 rather than zero, and
        // the registered default instance carries these same values.
        this.pollIntervalSeconds = 1;
        this.retryCount = 5;
    }

    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessageLite generatedMessageLite) {
        // Cases are shifted by one: n=1 returns 1, n=3 the layout RawMessageInfo using
        // FieldNames.VERIFIER, n=4 a new message, n=5 a SerializeWrapException around the default,
        // and n=6 the default. n=2 and unknown values return null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 4: {
                return new SerializeWrapException(ScanSettings2.defaultInstance);
            }
            case 3: {
                return new ScanSettings2();
            }
            case 2: {
                final Object[] array = {"", "", FieldNames.VERIFIER, ""};
                return new RawMessageInfo(ScanSettings2.defaultInstance, "", array);
            }
            case 5: {
                return ScanSettings2.defaultInstance;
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
