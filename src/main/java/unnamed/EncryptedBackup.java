/*
 * One call, enable, takes the recovery key and may throw on failure.
 */
package unnamed;

// Encrypted Backup as settings switches it on: it counts as set up once the recovery key is stored.
public interface EncryptedBackup {
    void enable(String recoveryKey) throws Exception;
}
