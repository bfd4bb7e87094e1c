// Stand-in for protobuf-lite's UnsafeUtil.MemoryAccessor: only the members this project calls.
package unnamed;

import sun.misc.Unsafe;

public abstract class MemoryAccess {
    /** This stand-in sets up no raw array or buffer access, so callers take their safe paths. */
    public static final boolean arrayAccessAvailable = false;
    /**
     * Protobuf-lite's UnsafeUtil enables both when the runtime's Unsafe offers the methods it
     * needs.
     */
    public static final boolean bufferAccessAvailable = false;
    public final Unsafe unsafe;

    public MemoryAccess(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract boolean getBoolean(long offset, Object target);

    public abstract void putFloat(Object target, long offset, float value);

    public abstract float getFloat(long offset, Object target);

    public abstract void putDouble(Object target, long offset, double value);

    public abstract double getDouble(long offset, Object target);
}
