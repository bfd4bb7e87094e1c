// Stand-in for CameraX's dynamic-range profiles (DynamicRangeProfilesCompat impl): only the members this project calls.
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Set;

public interface mv {
    Set a(kv dynamicRange);

    DynamicRangeProfiles b();

    Set c();
}
