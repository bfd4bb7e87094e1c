/*
 * Resets the builder with f*f2, 180 and 90, then lines to (f*f2, 0): sin 90° is 1, sin 0° is 0.
 */
package unnamed;

public abstract class ArcPathDrawer {
    public void drawSector(VectorPathBuilder nodePath, float f, float f2) {
        nodePath.reset(f * f2, 180.0f, 90.0f);
        nodePath.lineTo((float) (Math.sin(Math.toRadians(90.0d)) * f2 * f), (float) (Math.sin(Math.toRadians(0.0d)) * f2 * f));
    }
}
