/*
 * Listens for lifecycle events and acts only on ON_STOP; every other event returns at once. On
 * stop, it asks the logger's backend whether logging is enabled and, if so, builds a log context
 * carrying a metadata value before calling log.
 */
package com.google.android.gms.internal.home;

import java.util.logging.Level;

import unnamed.Checks;
import unnamed.LifecycleEvent;
import unnamed.LifecycleEventListener;
import unnamed.LifecycleHolder;
import unnamed.LogApi;
import unnamed.LogBackend;
import unnamed.LogContext;
import unnamed.LoggerHolder;
import unnamed.TypedKey;
import unnamed.ValueHolder;

public final class zzan implements LifecycleEventListener {
    @Override
    public final void onStateChanged(LifecycleHolder holder, LifecycleEvent event) {
        switch (event) {
            case ON_STOP:
                {
                    ValueHolder logger = LoggerHolder.logger;
                    Level level = Level.INFO;
                    LogApi api;
                    // When the backend reports logging as disabled, the NO_OP API is used in place
                    // of a new context.
                    if (!((LogBackend) logger.value).isLoggable()) {
                        api = LogBackend.NO_OP;
                    } else {
                        Integer value = 336;
                        LogContext context = new LogContext(logger);
                        TypedKey key = ValueHolder.defaultCodec;
                        // The key is checked for null before the value 336 is stored under it.
                        Checks.checkNotNull(key, "metadata key");
                        context.put(key, value);
                        api = context;
                    }
                    api.log();
                    throw null;
                }
            default:
                return;
        }
    }
}
