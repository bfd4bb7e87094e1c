/*
 * Encodes a jg3 object as three named fields, options, eventType and errorCode, written in that
 * order through the ValueWriter passed to encode. Each field's FieldDescriptor is built once at
 * class load.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ErrorEventEncoder implements Consumer2
{
    public static final FieldDescriptor ERROR_CODE_DESCRIPTOR;
    public static final FieldDescriptor EVENT_TYPE_DESCRIPTOR;
    public static final ErrorEventEncoder INSTANCE;
    public static final FieldDescriptor OPTIONS_DESCRIPTOR;
    
    static {
        INSTANCE = new ErrorEventEncoder();
        // Each descriptor gets a property map keyed by ProtoMessage.class that holds an
        // EnumVerifier built with 1, 2 or 3, matching the order in which the fields are written.
        final HashMap map = UiStateHelpers.classMapWithLc(ProtoMessage.class, new EnumVerifier(1));
        OPTIONS_DESCRIPTOR = new FieldDescriptor("options", ArrayMapAccess.asProperties(map));
        final HashMap map2 = UiStateHelpers.classMapWithLc(ProtoMessage.class, new EnumVerifier(2));
        EVENT_TYPE_DESCRIPTOR = new FieldDescriptor("eventType", ArrayMapAccess.asProperties(map2));
        final HashMap map3 = UiStateHelpers.classMapWithLc(ProtoMessage.class, new EnumVerifier(3));
        ERROR_CODE_DESCRIPTOR = new FieldDescriptor("errorCode", ArrayMapAccess.asProperties(map3));
    }
    
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        // The first argument must be a jg3 and the second a ValueWriter, or the casts throw
        // ClassCastException. eventType is always written as null, and only a and b are read from
        // the jg3.
        jg3 jg3 = (jg3)o;
        ((ValueWriter)o2).writeObject(ErrorEventEncoder.OPTIONS_DESCRIPTOR, jg3.a);
        ((ValueWriter)o2).writeObject(ErrorEventEncoder.EVENT_TYPE_DESCRIPTOR, null);
        ((ValueWriter)o2).writeObject(ErrorEventEncoder.ERROR_CODE_DESCRIPTOR, jg3.b);
    }
}
