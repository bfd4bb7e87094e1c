/*
 * Resolves one LoggingPlatform when the class initializes and publishes it in a static field. It
 * first takes a preset instance from PlatformHolder, treating a missing class as no instance. It
 * then tries the first three names in CLASS_NAMES in order, through their no-argument
 * constructors, and keeps the first that builds. If none succeeds, initialization fails with every
 * recorded cause.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public abstract class LoggingPlatformLoader {
    public static final LoggingPlatform platform;

    static {
        LoggingPlatform loggingPlatform;
        try {
            loggingPlatform = PlatformHolder.instance;
        } catch (NoClassDefFoundError unused) {
            loggingPlatform = null;
        }
        if (loggingPlatform == null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 3; i++) {
                String str = LoggingPlatform.CLASS_NAMES[i];
                try {
                    loggingPlatform = (LoggingPlatform) Class.forName(str).getConstructor(new Class[0]).newInstance(new Object[0]);
                    break;
                } catch (Throwable th) {
                    sb.append('\n');
                    sb.append(str);
                    sb.append(": ");
                    sb.append(th instanceof InvocationTargetException ? th.getCause() : th);
                }
            }
            if (loggingPlatform == null) {
                throw new IllegalStateException(sb.insert(0, "No logging platforms found:").toString());
            }
        }
        platform = loggingPlatform;
    }
}
