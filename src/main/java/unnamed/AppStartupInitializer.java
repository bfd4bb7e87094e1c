/*
 * Registers, once at class load, a MultiRoleAdapter wrapping a new ik factory, together with the
 * default executor provider, in the shared config settings.
 */
package unnamed;

public abstract class AppStartupInitializer
{
    public static volatile TypedWrapper sInstance;
    
    static {
        final SharedConfig config = SharedConfig.INSTANCE;
        final ExecutorProvider2 provider = ExecutorProvider2.executor();
        final ik factory = new ik((byte) 5);
        config.settings.register(provider, new MultiRoleAdapter(factory, (byte) 1));
    }
}
