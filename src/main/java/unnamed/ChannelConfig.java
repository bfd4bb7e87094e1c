/*
 * Exposes one shared default buffer size for channels, looked up once from a system property
 * through SystemPropertyHelper.
 */
package unnamed;

public final class ChannelConfig {
    public static final ChannelConfig INSTANCE = new ChannelConfig();
    public static final int DEFAULT_BUFFER_SIZE = (int) SystemPropertyHelper.systemProp("kotlinx.coroutines.channels.defaultBuffer", 64L, 1L, 2147483646L);
}
