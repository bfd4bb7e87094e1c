/*
 * Fills each "%s" in the template with the next argument, in order. Arguments left over after the
 * markers run out are appended in brackets. An argument whose toString throws is replaced by a
 * marker naming its class and the exception, and the failure is logged.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class MessageFormatter {
    public static String format(String template, Object... args) {
        int argCount = args.length;
        // Reserves about 16 extra characters per argument.
        StringBuilder builder = new StringBuilder(template.length() + 16 * argCount);

        int cursor = 0;
        int argIndex = 0;
        for (; argIndex < args.length; argIndex++) {
            // Only the exact "%s" is a marker; any other % sequence is copied literally.
            int markerIdx = template.indexOf("%s", cursor);
            // Breaking here leaves argIndex at the first argument that was not used.
            if (markerIdx == -1) break;

            builder.append(template, cursor, markerIdx);
            Object arg = args[argIndex];
            builder.append(arg == null ? "null" : (Object) safeToString(arg));

            cursor = markerIdx + 2;
        }
        // Copies the rest of the template, including any "%s" markers left without arguments.
        builder.append(template, cursor, template.length());
        // e.g. format("a %s", 1, 2) gives "a 1 [2]".
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(safeToString(args[argIndex]));

            for (int i = argIndex + 1; i < args.length; i++) {
                builder.append(", ");
                builder.append(safeToString(args[i]));
            }
            builder.append(']');
        }
        return builder.toString();
    }

    public static String safeToString(Object object) {
        if (object == null) {
            return "null";
        }
        try {
            return object.toString();
        } catch (Exception e) {
            // Builds an identity string such as com.x.Foo@1b6d3586 without calling the object's
            // own toString.
            String objectToString =
                    (object.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(object)));
            Logger logger = Logger.getLogger("com.google.common.base.Strings");
            Level level = Level.WARNING;
            String logMessage = "Exception during lenientFormat for " + objectToString;
            logger.logp(level, "com.google.common.base.Strings", "lenientToString", logMessage, e);
            // e.g. "<com.x.Foo@1b6d3586 threw java.lang.IllegalStateException>".
            return "<" + objectToString + " threw " + e.getClass().getName() + ">";
        }
    }
}
