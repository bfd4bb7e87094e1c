/*
 * A thin wrapper that delegates saving to the BackupImporter it holds, while reading goes through
 * importer directly.
 */
package unnamed;

/** Keeps the encrypted-backup recovery key, encrypted on this phone (BackupImporter's envelope). */
public final class RecoveryKeyStore {
    public final BackupImporter importer;

    public RecoveryKeyStore(BackupImporter importer) {
        this.importer = importer;
    }

    public void save(String recoveryKey) throws Exception {
        // Any failure from the importer propagates to the caller.
        importer.saveRecoveryKey(recoveryKey);
    }
}
