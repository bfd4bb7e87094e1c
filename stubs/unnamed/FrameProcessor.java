// Stand-in for ML Kit's native frame pipeline: only the members this project calls.
package unnamed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * Only declares the native pipeline's calls, so all behavior comes from whatever class implements
 * this interface.
 */
public interface FrameProcessor {
    long initialize(byte[] data, long firstHandle, long secondHandle, long thirdHandle, long fourthHandle, long fifthHandle);

    long initializeFrameBufferReleaseCallback(long handle);

    long initializeFrameManager();

    long initializeIsolationCallback();

    long initializeResultsCallback();

    byte[] process(long handle, long secondHandle, long thirdHandle, byte[] data, int firstValue, int secondValue, int thirdValue, int fourthValue);

    byte[] processBitmap(long handle, long secondHandle, Bitmap bitmap, int firstValue, int secondValue, int thirdValue, int fourthValue);

    byte[] processYuvFrame(long handle, long secondHandle, ByteBuffer firstPlane, ByteBuffer secondPlane, ByteBuffer thirdPlane, int firstValue, int secondValue, int thirdValue, int fourthValue, int fifthValue, int sixthValue);

    void start(long handle);

    boolean stop(long handle);

    void waitUntilIdle(long handle);

    void close(long handle, long secondHandle, long thirdHandle, long fourthHandle, long fifthHandle);

    void release();
}
