/*
 * Runs one backup as a WorkManager job: doWork, on a background thread, builds a BackupScheduler
 * over the application context and maps the boolean from BackupTask.backUp to success or failure.
 */
package unnamed;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * The periodic Drive backup BackupScheduler enqueues: it backs up as "Back Up Now" does; a failure
 * is kept as the last error and the next period tries again.
 */
public final class DriveBackupWorker extends Worker {
    public DriveBackupWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }

    @Override public Result doWork() {
        return BackupTask.backUp(new BackupScheduler(getApplicationContext())) ? Result.success() : Result.failure();
    }
}
