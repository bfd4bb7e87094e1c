/*
 * Value key for a camera OutputConfiguration that also compares a mutable version, which starts at
 * 1, and an optional tag. Changing either field after the key is placed in a hash collection
 * changes its hash.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

import java.util.Objects;

public final class OutputConfigKey
{
    public final OutputConfiguration configuration;
    public long version;
    public String tag;
    
    public OutputConfigKey(final OutputConfiguration configuration) {
        this.version = 1L;
        this.configuration = configuration;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o instanceof OutputConfigKey) {
            final OutputConfigKey outputConfigKey = (OutputConfigKey)o;
            return this.configuration.equals((Object)outputConfigKey.configuration) && this.version == outputConfigKey.version && Objects.equals(this.tag, outputConfigKey.tag);
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // The configuration hash is XORed with 31 and multiplied by 31 through the shift, since
        // (n<<5)-n is 31n. The tag hash, or 0 when the tag is null, is XORed in, the result is
        // multiplied by 31 again, and the version hash is XORed last.
        final int n = 31 ^ this.configuration.hashCode();
        final String tag = this.tag;
        int i = 0;
        if (tag != null) {
            i = tag.hashCode();
        }
        return Long.hashCode(this.version) ^ ((n << 5) - n ^ i) * 31;
    }
}
