// Stand-in for AppCompat's reflective getter call: only the members this project calls.
package unnamed;

import java.lang.reflect.Method;

public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    /** The no-argument method's result, or fallback when it cannot be called. */
    public static Object invokeMethod(Object target, Object fallback, String methodName) {
        try {
            Method method = target.getClass().getMethod(methodName);
            return method.invoke(target);
        } catch (Exception e) {
            return fallback;
        }
    }
}
