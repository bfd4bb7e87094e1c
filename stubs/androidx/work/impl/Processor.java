// Stand-in for androidx.work.impl.Processor: only the members this project calls.
package androidx.work.impl;

import unnamed.PendingResult;

/** This project's WorkManager runs work in process and has no processor to report to. */
public class Processor {
    /** Marks the worker's work as executed once its future completes. */
    public static void c(Processor processor, PendingResult future, WorkerWrapper wrapper) {
        throw new UnsupportedOperationException("WorkManager's processor is not part of this stand-in");
    }
}
