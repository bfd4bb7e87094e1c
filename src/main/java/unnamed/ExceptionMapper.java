/*
 * Turns an error's numeric code into a Java exception that carries the error's message. A static
 * table, built once when the class loads, maps fourteen codes to exception classes.
 * createException looks up the code and builds an instance of the matching type. A code that is
 * not in the table falls back to UnsupportedOperationException, and so does a mapped class that
 * none of the checks match.
 */
package unnamed;

import android.os.RemoteException;

import java.io.IOException;
import java.util.Map;

public abstract class ExceptionMapper {
    /**
     * Keys are Integer codes and values are class references; the static block is the only code
     * here that fills it.
     */
    public static final Map EXCEPTION_MAP;

    static {
        // Sized for exactly fourteen entries, written to indexes 0 through 13 below.
        KeyValuePair[] pairs = new KeyValuePair[14];
        Integer code = 1;
        ClassReference classReference = Reflection.classOf(UnsupportedOperationException.class);
        KeyValuePair pair = new KeyValuePair(code, classReference);
        pairs[0] = pair;
        code = 2;
        classReference = Reflection.classOf(UnsupportedOperationException.class);
        pair = new KeyValuePair(code, classReference);
        pairs[1] = pair;
        code = 3;
        classReference = Reflection.classOf(UnsupportedOperationException.class);
        pair = new KeyValuePair(code, classReference);
        pairs[2] = pair;
        code = 4;
        classReference = Reflection.classOf(SecurityException.class);
        pair = new KeyValuePair(code, classReference);
        pairs[3] = pair;
        // Codes 4, 10000, 10001, 10003 and 10004 all map to SecurityException.
        code = 10000;
        classReference = Reflection.classOf(SecurityException.class);
        pair = new KeyValuePair(code, classReference);
        pairs[4] = pair;
        code = 10001;
        classReference = Reflection.classOf(SecurityException.class);
        pair = new KeyValuePair(code, classReference);
        pairs[5] = pair;
        code = 10002;
        classReference = Reflection.classOf(IllegalArgumentException.class);
        pair = new KeyValuePair(code, classReference);
        pairs[6] = pair;
        code = 10003;
        classReference = Reflection.classOf(SecurityException.class);
        pair = new KeyValuePair(code, classReference);
        pairs[7] = pair;
        code = 10004;
        classReference = Reflection.classOf(SecurityException.class);
        pair = new KeyValuePair(code, classReference);
        pairs[8] = pair;
        code = 10005;
        classReference = Reflection.classOf(RemoteException.class);
        pair = new KeyValuePair(code, classReference);
        pairs[9] = pair;
        code = 10006;
        classReference = Reflection.classOf(IOException.class);
        pair = new KeyValuePair(code, classReference);
        pairs[10] = pair;
        code = 10007;
        classReference = Reflection.classOf(RemoteException.class);
        pair = new KeyValuePair(code, classReference);
        pairs[11] = pair;
        code = 10008;
        classReference = Reflection.classOf(RemoteException.class);
        pair = new KeyValuePair(code, classReference);
        pairs[12] = pair;
        // Code 10009 has no entry, so it gets UnsupportedOperationException like any other unknown
        // code.
        code = 10010;
        classReference = Reflection.classOf(RemoteException.class);
        pair = new KeyValuePair(code, classReference);
        pairs[13] = pair;
        EXCEPTION_MAP = UnitRegistry.mapOf(pairs);
    }

    public static final Exception createException(ApiError error) {
        String message = error.message;
        Integer code = error.code;
        // The lookup uses the boxed Integer code, which is the key type the table was built with.
        // For example, code 10006 yields the IOException reference.
        ClassDescriptor descriptor = (ClassDescriptor) EXCEPTION_MAP.get(code);
        if (descriptor != null) {
            // Each check compares against a freshly obtained class reference using equals. For
            // example, code 10002 fails the first two checks and builds an
            // IllegalArgumentException at the third.
            if (descriptor.equals(Reflection.classOf(SecurityException.class))) {
                return new SecurityException(message);
            }
            if (descriptor.equals(Reflection.classOf(RemoteException.class))) {
                return new RemoteException(message);
            }
            if (descriptor.equals(Reflection.classOf(IllegalArgumentException.class))) {
                return new IllegalArgumentException(message);
            }
            if (descriptor.equals(Reflection.classOf(IOException.class))) {
                return new IOException(message);
            }
            // Reached for codes 1, 2 and 3, whose mapped class is UnsupportedOperationException.
            return new UnsupportedOperationException(message);
        }
        return new UnsupportedOperationException(message);
    }
}
