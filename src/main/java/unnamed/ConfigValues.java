/*
 * An immutable snapshot of five settings copied from a RestoreManager, compared by value. The
 * constructor casts each manager field to its setting type, so a field holding another type throws
 * ClassCastException. equals and hashCode cover the same five fields plus a constant null slot, so
 * equal objects get equal hashes.
 */
package unnamed;

import java.util.Arrays;

public final class ConfigValues {

    public final PrimarySetting primary;

    public final Boolean enabled;

    public final SecondarySetting secondary;

    public final Integer minValue;

    public final Integer maxValue;

    /**
     * Any of the five fields may be null; the casts accept null.
     */
    public ConfigValues(RestoreManager restoreManager) {
        this.primary = (PrimarySetting) restoreManager.context;
        this.enabled = (Boolean) restoreManager.prefs;
        this.secondary = (SecondarySetting) restoreManager.archiveReader;
        this.minValue = (Integer) restoreManager.stagingDir;
        this.maxValue = (Integer) restoreManager.pendingManifest;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof ConfigValues)) {
            return false;
        }

        ConfigValues configValues = (ConfigValues) obj;

        if (!ObjectsUtil.equal(this.primary, configValues.primary) || !ObjectsUtil.equal(this.enabled, configValues.enabled)) {
            return false;
        }

        if (!ObjectsUtil.equal(null, null) || !ObjectsUtil.equal(this.secondary, configValues.secondary)) {
            return false;
        }

        if (!ObjectsUtil.equal(this.minValue, configValues.minValue)) {
            return false;
        }

        return ObjectsUtil.equal(this.maxValue, configValues.maxValue);

    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Arrays.hashCode treats null elements as 0, so a null field or the fixed null slot still
        // yields a stable hash.
        return Arrays.hashCode(new Object[]{this.primary, this.enabled, null, this.secondary, this.minValue, this.maxValue});
    }
}
