// Stand-in for the Play services vision client's logger holder: only the members this project calls.
package com.google.mlkit.vision.common.internal;

import unnamed.LogConfig;

public final class MobileVisionBase {
    /** Logs under "MobileVisionBase", with no message prefix. */
    public static final LogConfig N = new LogConfig("MobileVisionBase", null);

    private MobileVisionBase() {
    }
}
