/*
 * Implements many small factory and callback interfaces in one class, with the variant byte
 * picking behaviour where a method depends on it. Four shared instances use variants 1 to 4, and
 * the context constructor always sets variant 15. Only createInstance reads variant. The other
 * methods resolve protobuf-lite message info, choose a module version, cast or pass values
 * through, or send a binder call.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;

import com.google.android.gms.common.api.internal.RemoteCall;

public class ProtoSchemaFactory implements ObjectSupplier, MessageInfoSource, TypeFactory, Codec, ModuleVersionPolicy, DependencyFactory, RemoteCall, DefaultValue, ObjectTransform
{

    public ProtoSchemaFactory(FactoryContext context)
    {
        variant = 15;
    }

    public ProtoSchemaFactory(byte b)
    {
        variant = b;
    }

    @Override
    public MessageSchemaInfo createMessageInfo(Class class1)
    {
        // Only LiteMessage subclasses are handled: dynamicMethod(3, null) on their default
        // instance is cast to MessageSchemaInfo, and any failure is logged and yields null.
        if (LiteMessage.class.isAssignableFrom(class1)) {
            try {
                return (MessageSchemaInfo) LiteMessage.defaultInstance(class1.asSubclass(LiteMessage.class)).dynamicMethod(3, null);
            } catch (Exception exception) {
                Logger4.error("Unable to get message info for ".concat(class1.getName()), exception);
                return null;
            }
        }
        // Other classes are reported to Assertions.fail, and null is returned if that call comes
        // back.
        Assertions.fail("Unsupported message type: ".concat(class1.getName()));
        return null;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T
    {
        // The cast to the type parameter is erased, so no check happens at runtime and the
        // original throwable propagates unchanged; callers write throw rethrowUnchecked(...) so
        // the compiler sees their path end.
        throw (T) throwable;
    }

    @Override
    public void accept(Object obj, Object obj1)
    {
        // The first argument must be an ApiClient and the second a TaskSource, or the casts throw
        // ClassCastException.
        ServiceClient client = (ApiClient) obj;
        TaskSource source = (TaskSource) obj1;
        ServiceProxy service = (ServiceProxy) client.getService();
        // The TaskSource is wrapped in a ResultBinder whose binder is written into the parcel and
        // sent as transaction 1 to the client's service.
        ResultBinder binder = new ResultBinder(source, (byte) 1);
        Parcel parcel = service.obtainParcel();
        int marker = ParcelUtils.value;
        parcel.writeStrongBinder(binder);
        service.transact(1, parcel);
    }

    @Override
    public Object apply(Object obj) {
        // Returns the same object, and fails with ClassCastException unless it is a byte array.
        return (byte[]) obj;
    }

    @Override
    public Object get() {
        // Every call throws, so this supplier never yields a value.
        throw new IllegalStateException();
    }

    @Override
    public boolean isMessageType(Class class1) {
        return LiteMessage.class.isAssignableFrom(class1);
    }

    @Override
    public ModuleSelection selectModuleVersion(Context context, String moduleId, ModuleVersions versions)
    {
        ModuleSelection result = new ModuleSelection();
        // A nonzero local version wins at once: selection becomes -1 and the remote version is
        // never asked for.
        if ((result.localVersion = versions.getLocalVersion(context, moduleId)) != 0) {
            result.selection = -1;
            return result;
        }
        // Otherwise the remote version is queried with true; if it is nonzero, for example 5,
        // remoteVersion is 5 and selection is 1.
        if ((result.remoteVersion = versions.getRemoteVersion(context, moduleId, true)) != 0) {
            result.selection = 1;
        }
        return result;
    }

    @Override
    public Object provideDependency(DependencyContainer componentcontainer)
    {
        // Wraps the container's ContextSource in a new ContextProvider.
        return new ContextProvider(componentcontainer.get(ContextSource.class));
    }

    @Override
    public TypeAdapter createInstance(Class cls) {
        try {
            switch (variant) {
            // Variant 6 ignores cls and always returns a FragmentManagerViewModel built with true.
            case 6:
                return new androidx.fragment.app.FragmentManagerViewModel(true);
            default:
                TypeAdapter model = null;
                try {
                    // Other variants need a no-argument constructor on cls; a missing or
                    // inaccessible one, or an abstract class, is logged and gives null.
                    Object obj = cls.getDeclaredConstructor().newInstance();
                    model = (TypeAdapter) obj;
                } catch (NoSuchMethodException | InstantiationException | IllegalAccessException exception) {
                    Logger4.instanceError("Cannot create an instance of ", cls, exception);
                }
                return model;
            }
        } catch (Throwable throwable) {
            // Anything else, such as a constructor exception or a failed cast to TypeAdapter, is
            // rethrown unchecked.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Not assigned here.
     */
    public static ProtoSchemaFactory sharedInstance;
    public static final ProtoSchemaFactory LITE_INSTANCE;
    public static final ProtoSchemaFactory LEGACY_INSTANCE;
    public static final ProtoSchemaFactory FULL_INSTANCE;
    public static final ProtoSchemaFactory MICRO_INSTANCE;
    /**
     * Selects the createInstance branch; instances built from FactoryContext hold 15.
     */
    public final byte variant;

    static
    {
        LITE_INSTANCE = new ProtoSchemaFactory((byte)1);
        LEGACY_INSTANCE = new ProtoSchemaFactory((byte)2);
        FULL_INSTANCE = new ProtoSchemaFactory((byte)3);
        MICRO_INSTANCE = new ProtoSchemaFactory((byte)4);
    }

}
