package unnamed;

import java.lang.reflect.Method;

/**
 * Shared static slots for a reflected Method, a lookup-failure flag and a lock object.
 */
public abstract class ReflectionCache {
    public static final Object LOCK = new Object();
    public static Method cachedMethod;
    public static boolean lookupFailed;
}
