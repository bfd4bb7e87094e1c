/*
 * An Android logger bound to one tag, with every message starting with a bracketed attribute
 * prefix. The constructor checks the tag length and finds the lowest enabled level once. debug
 * consults that cached level, while warn always logs.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

public final class TaggedLogger {
    public final int level;
    public final String prefix;
    public final String tag;

    public TaggedLogger(String tag, String... attrs) {
        int length = attrs.length;
        String prefix;
        if (length == 0) {
            prefix = "";
        } else {
            // E.g. attributes "a" and "b" give "[a,b] "; with no attributes the prefix is empty.
            StringBuilder builder = new StringBuilder().append('[');
            for (int i = 0; i < length; i++) {
                String attr = attrs[i];
                if (builder.length() > 1) {
                    builder.append(",");
                }
                builder.append(attr);
            }
            prefix = builder.append("] ").toString();
        }
        this.prefix = prefix;
        this.tag = tag;
        if (!(tag.length() <= 23)) {
            throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", tag, 23));
        }
        // Scans from VERBOSE (2) to ASSERT (7) for the first level Log.isLoggable allows; the
        // value 8 means none is allowed, which silences debug.
        int level = 2;
        while (true) {
            if (level > 7) {
                level = 8;
                break;
            } else if (Log.isLoggable(this.tag, level)) {
                break;
            } else {
                level++;
            }
        }
        this.level = level;
    }

    public final void debug(String message, Object... args) {
        if (level <= 3) {
            Log.d(tag, format(message, args));
        }
    }

    public final String format(String message, Object... args) {
        if (args.length > 0) {
            // With no args the message is used as is, so a stray % is harmless; formatting uses
            // Locale.US.
            message = String.format(Locale.US, message, args);
        }
        return prefix.concat(message);
    }

    public final void warn(String message, Object... args) {
        Log.w(tag, format(message, args));
    }
}
