// Stand-in for androidx.work.impl.Schedulers: only the members this project calls.
package androidx.work.impl;

import androidx.work.Configuration;
import androidx.work.impl.model.WorkGenerationalId;

import java.util.List;

public final class Schedulers {
    private Schedulers() {
    }

    /**
     * Reschedules finished work with its schedulers. This project's WorkManager runs work in
     * process and keeps no schedulers or work database, so there is nothing to reschedule with.
     */
    public static void b(List schedulers, WorkGenerationalId id, Configuration configuration, WorkDatabase database) {
        throw new UnsupportedOperationException("WorkManager's schedulers are not part of this stand-in");
    }
}
