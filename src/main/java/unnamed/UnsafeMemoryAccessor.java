/*
 * Reads and writes booleans, floats and doubles at raw offsets in objects through sun.misc.Unsafe.
 * Floats and doubles move as their int and long bit patterns; booleans go through MemoryUtil,
 * which picks an aligned or unaligned helper by its UNALIGNED flag. Getters take (offset, target)
 * while setters take (target, offset).
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccess {
    /**
     * Selects the switch case in each accessor; the constructor stores it as given.
     */
    public final byte mode;

    public UnsafeMemoryAccessor(Unsafe unsafe, byte mode) {
        super(unsafe);
        this.mode = mode;
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        switch (this.mode) {
            case 0:
                // UNALIGNED is read on every call, so the helper chosen follows MemoryUtil's flag
                // rather than this instance.
                if (MemoryUtil.UNALIGNED) {
                    MemoryUtil.putBooleanUnaligned(target, offset, value);
                    return;
                } else {
                    MemoryUtil.putBooleanAligned(target, offset, value);
                    return;
                }
            default:
                if (MemoryUtil.UNALIGNED) {
                    MemoryUtil.putBooleanUnaligned(target, offset, value);
                    return;
                } else {
                    MemoryUtil.putBooleanAligned(target, offset, value);
                    return;
                }
        }
    }

    @Override
    public final boolean getBoolean(long offset, Object target) {
        switch (this.mode) {
            case 0:
                return MemoryUtil.UNALIGNED ? MemoryUtil.getBooleanUnaligned(offset, target) : MemoryUtil.getBooleanAligned(offset, target);
            default:
                return MemoryUtil.UNALIGNED ? MemoryUtil.getBooleanUnaligned(offset, target) : MemoryUtil.getBooleanAligned(offset, target);
        }
    }

    @Override
    public final float getFloat(long offset, Object target) {
        switch (this.mode) {
            case 0:
                // The 32 bits at offset are reinterpreted, not converted: bits 0x3F800000 read as
                // 1.0f.
                return Float.intBitsToFloat(this.unsafe.getInt(target, offset));
            default:
                return Float.intBitsToFloat(this.unsafe.getInt(target, offset));
        }
    }

    @Override
    public final double getDouble(long offset, Object target) {
        switch (this.mode) {
            case 0:
                // The 64 bits at offset are reinterpreted as a double.
                return Double.longBitsToDouble(this.unsafe.getLong(target, offset));
            default:
                return Double.longBitsToDouble(this.unsafe.getLong(target, offset));
        }
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        switch (this.mode) {
            case 0:
                // doubleToLongBits maps every NaN to the one canonical NaN pattern, so NaN
                // payloads are not kept.
                this.unsafe.putLong(target, offset, Double.doubleToLongBits(value));
                return;
            default:
                this.unsafe.putLong(target, offset, Double.doubleToLongBits(value));
                return;
        }
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        switch (this.mode) {
            case 0:
                // floatToIntBits likewise writes any NaN as the canonical float NaN.
                this.unsafe.putInt(target, offset, Float.floatToIntBits(value));
                return;
            default:
                this.unsafe.putInt(target, offset, Float.floatToIntBits(value));
                return;
        }
    }
}
