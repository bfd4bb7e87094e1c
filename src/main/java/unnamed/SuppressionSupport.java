/*
 * Finds Throwable's public addSuppressed(Throwable) method by reflection once, at class load, and
 * keeps it in addSuppressedMethod.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class SuppressionSupport {
    /**
     * Null when no public method named addSuppressed takes exactly one Throwable parameter.
     */
    public static final Method addSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        Method thAddSuppressed = null;
        int length1 = methods.length;
        int i = 0;
        while (true) {
            if (i >= length1) {
                thAddSuppressed = null;
                break;
            }
            Method thAddSuppressed2 = methods[i];
            if (ObjectEquality.areEqual(thAddSuppressed2.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = thAddSuppressed2.getParameterTypes();
                parameterTypes.getClass();
                Class<?> cls2 = null;
                // For any other parameter count, cls2 stays null and does not match
                // Throwable.class, so only the one-argument form is chosen.
                if (parameterTypes.length == 1) {
                    cls2 = parameterTypes[0];
                }
                if (ObjectEquality.areEqual(cls2, Throwable.class)) {
                    thAddSuppressed = thAddSuppressed2;
                    break;
                }
            }
            i++;
        }
        addSuppressedMethod = thAddSuppressed;
        // Scans for getSuppressed; the result is not kept.
        int length2 = methods.length;
        int i2 = 0;
        while (i2 < length2 && !ObjectEquality.areEqual(methods[i2].getName(), "getSuppressed")) {
            i2++;
        }
    }
}
