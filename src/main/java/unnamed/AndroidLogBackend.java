/*
 * Sends log records to Android's Log class. A record whose skip key is true is dropped. Otherwise
 * the record's metadata is merged with the metadata of ScopedContext.DEFAULT, and the message is
 * built in one of two ways: the formatted first argument alone, or the log site, that argument and
 * the bracketed context entries. Each instance stores a tag, a level, a set of skippable keys and
 * a formatter, and passes them to the static writeToLog.
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;

public final class AndroidLogBackend extends LogBackend {
    public static final LoggerConfig DEFAULT_CONFIG;
    public static final ContextFormatter DEFAULT_CONTEXT;
    public static final Set SKIP_SCOPES;
    public final ContextFormatter context;
    public final Level level;
    public final Set scopes;
    public final String tag;

    static {
        // The cause, scope and skip keys form the default set of keys that do not, on their own,
        // force the long format. The same set feeds DEFAULT_CONTEXT's formatter and
        // DEFAULT_CONFIG. DEFAULT_CONFIG's Level.ALL always passes the INFO-or-finer test in
        // writeToLog.
        SKIP_SCOPES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(new TypedKey[]{CauseMetadata.KEY, ScopeMetadata.KEY, SkipMetadata.KEY})));
        ContextFormatter formatter = FormatterFactory.create(SKIP_SCOPES);
        DEFAULT_CONTEXT = new ContextFormatter(formatter);
        DEFAULT_CONFIG = new LoggerConfig(Level.ALL, SKIP_SCOPES, DEFAULT_CONTEXT);
    }

    public AndroidLogBackend(String str, Level level, Set set, ContextFormatter formatter) {
        super(str);
        // LogTags.toTag derives the Android tag from the logger name, while the superclass
        // receives the name unchanged.
        this.tag = LogTags.toTag(str);
        this.level = level;
        this.scopes = set;
        this.context = formatter;
    }

    public static void writeToLog(LogRecordData record, String tag, Level level, Set scopes, ContextFormatter formatter) {
        KeyValueStore metadata = record.metadata();
        Level infoLevel = Level.INFO;
        // Formatting only goes ahead when the skip key is null or false.
        Boolean skip = (Boolean) metadata.get(SkipMetadata.KEY);
        if (skip != null && skip) {
            return;
        }
        ((AndroidPlatform) LoggingPlatformLoader.platform).getClass();
        KeyValueStore scopeMetadata = ScopedContext.DEFAULT.metadata();
        KeyValueStore logMetadata = record.metadata();
        int size = logMetadata.size();
        ContextMetadata contextMetadata;
        // Empty record metadata gives ContextMetadata.EMPTY, even when the scope metadata has
        // entries. Up to 28 record entries use CombinedMetadata and more use ImmutableMultiMap,
        // and both wrap the scope and record metadata together.
        if (size == 0) {
            contextMetadata = ContextMetadata.EMPTY;
        } else {
            contextMetadata = size <= 28 ? new CombinedMetadata(scopeMetadata, logMetadata) : new ImmutableMultiMap(scopeMetadata, logMetadata);
        }
        String message;
        build: {
            // At INFO or finer, the bare literal is enough when all context keys are skipped.
            if (infoLevel.intValue() >= level.intValue()) {
                int formatState = MetadataFormat.STATE;
                // The size test is a quick pre-check, because every key can only be in scopes if
                // there are no more keys than scopes holds. For example, if the combined metadata
                // holds nothing but a cause, that key is in SKIP_SCOPES, so only the bare literal
                // is logged.
                if (contextMetadata.size() <= scopes.size() && scopes.containsAll(contextMetadata.keys())) {
                    Object[] args = record.arguments;
                    if (args != null) {
                        message = ArgFormatter.format(args[0]);
                        break build;
                    }
                    Logger3.error("cannot get literal argument before calling log()");
                    return;
                }
            }
            StringBuilder sb = new StringBuilder();
            LogSite logSite = record.logSite;
            if (logSite == null) {
                Logger3.error("cannot request log site information prior to postProcess()");
                return;
            }
            // A true return means the log site was written, so a space is added to separate it
            // from the message text.
            if (LogSiteFormat.appendLogSite(2, logSite, sb)) {
                sb.append(" ");
            }
            Object[] args = record.arguments;
            if (args == null) {
                Logger3.error("cannot get literal argument before calling log()");
                return;
            }
            sb.append(ArgFormatter.format(args[0]));
            int formatState = MetadataFormat.STATE;
            ContextAppender appender = new ContextAppender(sb);
            // The formatter writes each context entry into sb through the appender. The closing "
            // ]" is added only when appender.started is true.
            contextMetadata.writeEntries(formatter, appender);
            if (appender.started) {
                sb.append(" ]");
            }
            message = sb.toString();
        }
        Throwable cause = (Throwable) record.metadata().get(CauseMetadata.KEY);
        // The priority comes from LogTags.priority(), which takes no arguments here. Values 2 to 5
        // go to verbose, debug, info and warn, and any other value logs as error. The cause passed
        // alongside may be null.
        int priority = LogTags.priority();
        switch (priority) {
            case 2:
                Log.v(tag, message, cause);
                return;
            case 3:
                Log.d(tag, message, cause);
                return;
            case 4:
                Log.i(tag, message, cause);
                return;
            case 5:
                Log.w(tag, message, cause);
                return;
            default:
                Log.e(tag, message, cause);
        }
    }

    @Override
    public final boolean isLoggable() {
        Level level = Level.INFO;
        String str = this.tag;
        int priority = LogTags.priority();
        // The backend reports loggable if either its own tag or the tag "all" is enabled at that
        // priority.
        return Log.isLoggable(str, priority) || Log.isLoggable("all", priority);
    }

    @Override
    public final void log(LogRecordData record) {
        ContextFormatter formatter = this.context;
        // The instance's configuration is passed to the shared static path, so both entry points
        // format records the same way.
        writeToLog(record, this.tag, this.level, this.scopes, formatter);
    }
}
