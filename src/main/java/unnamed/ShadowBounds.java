/*
 * Immutable snapshot of a box in normalized 0 to 1 coordinates, plus a derived region just below
 * it. It also carries flags for a narrow or wide box, a centred box, and whether the lower region
 * is usable. fromBounds computes every field from the box edges and a timestamp.
 */
package unnamed;

public final class ShadowBounds {
    public final float minX;

    public final float minY;
    public final float maxX;
    public final float maxY;

    public final float innerLeft;

    public final float innerTop;

    public final float innerRight;

    public final float innerBottom;

    public final boolean isNarrow;

    public final boolean isWide;

    public final boolean isCentered;
    public final boolean isValid;
    public final long timestamp;

    public ShadowBounds(float minX, float minY, float maxX, float maxY, float innerLeft, float innerTop, float innerRight, float innerBottom, boolean isNarrow, boolean isWide, boolean isCentered, boolean isValid, long timestamp) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
        this.innerLeft = innerLeft;
        this.innerTop = innerTop;
        this.innerRight = innerRight;
        this.innerBottom = innerBottom;
        this.isNarrow = isNarrow;
        this.isWide = isWide;
        this.isCentered = isCentered;
        this.isValid = isValid;
        this.timestamp = timestamp;
    }

    /**
     * Clamps to the range 0 to 1. NaN passes through unchanged, because Math.min and Math.max both
     * return NaN for it.
     */
    public static float clamp(float v) {
        return Math.max(0.0f, Math.min(1.0f, v));
    }

    public static ShadowBounds fromBounds(float left, float top, float right, float bottom, long timestamp) {
        // The 0.001 floor keeps the later ratios finite when the box is empty or inverted.
        float w = Math.max(0.001f, right - left);
        float h = Math.max(0.001f, bottom - top);
        float cx = (left + right) * 0.5f;
        // The derived region reaches 1.65 box widths on each side of the centre, making it 3.3
        // widths wide. It starts 2% of the box height below the bottom and is 2.05 heights tall.
        float innerW = w * 1.65f;
        float innerLeft = cx - innerW;
        float innerRight = cx + innerW;
        float innerTop = bottom + (h * 0.02f);
        float innerBottom = innerTop + (h * 2.05f);
        float intersectW = Math.max(0.0f, Math.min(1.0f, innerRight) - Math.max(0.0f, innerLeft));
        float intersectH = Math.max(0.0f, Math.min(1.0f, innerBottom) - Math.max(0.0f, innerTop));
        float innerW2 = Math.max(0.001f, innerRight - innerLeft);
        float innerH2 = Math.max(0.001f, innerBottom - innerTop);
        // Example: a box from x 0.4 to 0.6 and y 0.1 to 0.3 gives w 0.2 and h 0.2. The region then
        // spans x 0.17 to 0.83 and y 0.304 to 0.714, fully inside the unit square. Both ratios are
        // 1, the overlaps of 0.66 and 0.41 pass their minimums, so isValid is true.
        boolean isValid = innerTop >= 0.1f && innerTop <= 0.8f && intersectW / innerW2 >= 0.5f && intersectH / innerH2 >= 0.5f && intersectW >= 0.2f && intersectH >= 0.15f;
        // The flags use the unclamped width and centre, while every stored edge is clamped into
        // the unit square.
        return new ShadowBounds(clamp(left), clamp(top), clamp(right), clamp(bottom), clamp(innerLeft), clamp(innerTop), clamp(innerRight), clamp(innerBottom), w < 0.1f, w > 0.5f, cx >= 0.08f && cx <= 0.92f, isValid, timestamp);
    }
}
