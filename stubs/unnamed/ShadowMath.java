// Stand-in for CardView's shadow padding math: only the members this project calls.
package unnamed;

public final class ShadowMath {
    private static final double COS_45 = Math.cos(Math.toRadians(45.0d));

    private ShadowMath() {
    }

    /** The shadow, plus the corner inset when corners must not overlap the content. */
    public static float horizontalPadding(float cornerRadius, float shadowSize, boolean preventCornerOverlap) {
        return preventCornerOverlap ? (float) (shadowSize + (1.0d - COS_45) * cornerRadius) : shadowSize;
    }

    /** The shadow falls 1.5 times deeper below than beside. */
    public static float verticalPadding(float cornerRadius, float shadowSize, boolean preventCornerOverlap) {
        return preventCornerOverlap ? (float) (shadowSize * 1.5f + (1.0d - COS_45) * cornerRadius) : shadowSize * 1.5f;
    }
}
