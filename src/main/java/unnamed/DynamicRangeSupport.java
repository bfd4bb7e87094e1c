/*
 * Describes a capability that supports exactly one dynamic range, kv.d. Both query methods hand
 * back the same singleton set, a query for any other range is reported through
 * Checks.checkArgument, and no platform DynamicRangeProfiles object is offered.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Collections;
import java.util.Set;

public final class DynamicRangeSupport implements mv
{
    public static final DynamicRangeWrapper INSTANCE;
    public static final Set SUPPORTED_RANGES;
    
    static {
        INSTANCE = new DynamicRangeWrapper(new DynamicRangeSupport());
        SUPPORTED_RANGES = Collections.singleton(kv.d);
    }
    
    @Override
    public final Set a(final kv dynamicRange) {
        // The equality result and a message naming the range go to Checks.checkArgument before the
        // shared set is returned.
        final boolean supported = kv.d.equals(dynamicRange);
        Checks.checkArgument("DynamicRange is not supported: " + dynamicRange, supported);
        return DynamicRangeSupport.SUPPORTED_RANGES;
    }
    
    @Override
    public final DynamicRangeProfiles b() {
        return null;
    }
    
    @Override
    public final Set c() {
        return DynamicRangeSupport.SUPPORTED_RANGES;
    }
}
