/*
 * Abstract base for a database schema at a fixed version. Subclasses supply table creation and
 * dropping, create and open callbacks, pre- and post-migration steps and schema validation; the
 * pre-migration and validation steps may throw IOException.
 */
package unnamed;

import java.io.IOException;

/**
 * Holds the steps that create, open, migrate and validate a database schema.
 */
public abstract class DatabaseSchemaCallback {

    public final int version;

    /**
     * @param version The schema version.
     */
    public DatabaseSchemaCallback(int version) {
        this.version = version;
    }

    public void validateMigration(SqlDatabase database) {
        // Unless a subclass overrides it, this always throws.
        throw new UnsupportedOperationException("validateMigration is deprecated");
    }

    public abstract void createAllTables(SqlDatabase database);

    public abstract void dropAllTables(SqlDatabase database);

    public abstract void onCreate(SqlDatabase database);

    public abstract void onOpen(SqlDatabase database);

    public abstract void onPostMigrate(SqlDatabase database);

    public abstract void onPreMigrate(SqlDatabase database) throws IOException;

    public abstract NamedFlag onValidateSchema(SqlDatabase database) throws IOException;
}
