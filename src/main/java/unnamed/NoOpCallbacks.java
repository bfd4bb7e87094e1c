/*
 * Implements many callback and factory interfaces with fixed, do-nothing behavior: initializers
 * return handle 1, frame processing returns a default result, lifecycle calls do nothing or report
 * success, and support checks answer false. The only methods with real work copy a byte range,
 * choose between remote and local module versions, and log a failed install request. The class
 * keeps no state, so every instance behaves the same.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.nio.ByteBuffer;

public class NoOpCallbacks implements ProfileProvider, InstanceFactory, ByteTransform, FrameProcessor, Codec,
        InstallFailureListener, ProfileChecker, SchemaInfoFactory {
    /**
     * Four distinct instances of the same stateless class; which one a caller uses makes no
     * difference to behavior.
     */
    public static final NoOpCallbacks INSTANCE_1 = new NoOpCallbacks();
    public static final NoOpCallbacks INSTANCE_2 = new NoOpCallbacks();
    public static final NoOpCallbacks INSTANCE_3 = new NoOpCallbacks();
    public static final NoOpCallbacks INSTANCE_4 = new NoOpCallbacks();

    @Override
    public CompactMessageInfo unsupported(Class cls) {
        // Fails every call, whatever class is passed.
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public Object apply(Object obj) {
        // The cast only checks the type: anything but a byte array throws ClassCastException, null
        // passes through, and the same array comes back.
        return (byte[]) obj;
    }

    @Override
    public boolean isSupported(Class cls) {
        return false;
    }

    @Override
    public byte[] transform(byte[] bytes, int offset, int length) {
        // Copies exactly length bytes from offset. For example, offset 2 and length 3 on a 10-byte
        // array yields bytes 2, 3 and 4. A range past the end throws IndexOutOfBoundsException,
        // and a negative length throws NegativeArraySizeException.
        byte[] copy = new byte[length];
        System.arraycopy(bytes, offset, copy, 0, length);
        return copy;
    }

    @Override public void close(long handle, long secondHandle, long thirdHandle,
        long fourthHandle, long fifthHandle) {
    }

    @Override
    public ModuleSelection checkModuleAvailability(Context context, String module, ModuleVersions versions) {
        ModuleSelection result = new ModuleSelection();
        // The remote version is asked first and, when nonzero, sets selection to 1 without reading
        // the local version. Only a zero remote version leads to the local lookup, which sets
        // selection to -1 when nonzero; if both are 0, selection is not assigned here.
        result.remoteVersion = versions.getRemoteVersion(context, module, true);
        if (result.remoteVersion != 0) {
            result.selection = 1;
        } else {
            result.localVersion = versions.getLocalVersion(context, module);
            if (result.localVersion != 0) {
                result.selection = -1;
            }
        }
        return result;
    }

    @Override
    public void release() {
    }

    @Override
    public Object createFromConfig(DependencyContainer container) {
        RequiredDependency dependency = (RequiredDependency) container.get(RequiredDependency.class);
        return new NoOpCallbacks();
    }

    public boolean isSpecialSequence(CharSequence sequence) {
        return sequence instanceof SpannableText;
    }

    @Override
    public void logInstallFailure(Exception exception) {
        // Logs at error level under a fixed tag and passes the exception, so its stack trace is
        // logged too.
        Log.e("OptionalModuleUtils", "Failed to request modules install request", exception);
    }

    @Override
    public long initialize(byte[] data, long firstHandle, long secondHandle, long thirdHandle,
       long fourthHandle, long fifthHandle) {
        // The returned 1 is a constant handle; the data and handle arguments are not read.
        return 1L;
    }

    @Override
    public long initializeFrameBufferReleaseCallback(long handle) {
        return 1L;
    }

    @Override
    public long initializeFrameManager() {
        return 1L;
    }

    @Override
    public long initializeIsolationCallback() {
        return 1L;
    }

    @Override
    public long initializeResultsCallback() {
        return 1L;
    }

    @Override
    public byte[] process(long handle, long secondHandle, long thirdHandle,
        byte[] data, int firstValue, int secondValue, int thirdValue, int fourthValue) {
        // Each frame method ignores its arguments and returns the bytes of ProcessingResult's
        // default instance.
        return ProcessingResult.defaultInstance().toBytes();
    }

    @Override
    public byte[] processBitmap(long handle, long secondHandle,
        Bitmap bitmap, int firstValue, int secondValue, int thirdValue, int fourthValue) {
        return ProcessingResult.defaultInstance().toBytes();
    }

    @Override
    public byte[] processYuvFrame(
        long handle, long secondHandle, ByteBuffer firstPlane,
        ByteBuffer secondPlane, ByteBuffer thirdPlane, int firstValue, int secondValue, int thirdValue,
        int fourthValue, int fifthValue, int sixthValue) {
        return ProcessingResult.defaultInstance().toBytes();
    }

    @Override
    public void start(long handle) {
    }

    @Override
    public boolean stop(long handle) {
        // Reports success for every handle.
        return true;
    }

    @Override
    public void waitUntilIdle(long handle) {
    }
}
