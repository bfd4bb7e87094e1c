/*
 * Supplies one shared set of Play services optional API options whose hash comes from a fixed
 * array of constants, so all instances hash alike.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

import java.util.Arrays;

public final class DefaultApiOptions implements Api.ApiOptions.Optional {
    public static final DefaultApiOptions INSTANCE = new DefaultApiOptions();

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }

    @Override
    public final boolean equals(Object obj) {
        // Beyond identity, equality needs obj to be a DefaultApiOptions and every
        // ObjectsUtil.equal check, each comparing null with null, to pass; no fields are read.
        return obj == this || (obj instanceof DefaultApiOptions && (ObjectsUtil.equal(null, null)) && (ObjectsUtil.equal(null, null)) && (ObjectsUtil.equal(null, null)) && (ObjectsUtil.equal(null, null)) && (ObjectsUtil.equal(null, null)));
    }
}
