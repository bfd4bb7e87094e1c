/*
 * Declares five abstract methods: one receives a camera2 TotalCaptureResult and two return floats.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

public interface km1 {
    void d(TotalCaptureResult result);

    float j();

    void m(hh builder);

    float s();

    void v();
}
