/*
 * Formats a template by replacing each %s with the next argument in order, without throwing for
 * arguments whose toString fails. It first converts every argument to a string, then splices the
 * strings in and lists any leftovers in brackets at the end.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class LenientFormatter {
    public static String lenientFormat(String template, Object... args) {
        int index = 0;
        while (true) {
            int length = args.length;
            if (index >= length) {
                break;
            }
            Object arg = args[index];
            String text = "null";
            if (arg != null) {
                try {
                    text = arg.toString();
                } catch (Exception e) {
                    String objectId = Strings.concat(arg.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(arg)));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectId), e);
                    // A failing toString is logged at WARNING and replaced by text naming the
                    // class, the identity hash and the exception class.
                    text = "<" + objectId + " threw " + e.getClass().getName() + ">";
                }
            }
            // Each slot of the caller's args array is overwritten with its string form, so the
            // caller sees the converted array afterwards.
            args[index] = text;
            index++;
        }
        int templateLength = template.length();
        int argCount = args.length;
        // The capacity guess is the template length plus 16 characters per argument.
        StringBuilder sb = new StringBuilder(templateLength + (argCount * 16));
        int argIndex = 0;
        int start = 0;
        int count;
        while (true) {
            count = args.length;
            if (argIndex >= count) {
                break;
            }
            int placeholder = template.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            sb.append(template, start, placeholder);
            sb.append(args[argIndex]);
            start = placeholder + 2;
            argIndex++;
        }
        sb.append(template, start, template.length());
        // Example: template "x %s" with args 1 and 2 gives "x 1 [2]". Extra %s markers without
        // arguments stay as literal text.
        if (argIndex < count) {
            sb.append(" [");
            sb.append(args[argIndex]);
            for (int rest = argIndex + 1; rest < args.length; rest++) {
                sb.append(", ");
                sb.append(args[rest]);
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
