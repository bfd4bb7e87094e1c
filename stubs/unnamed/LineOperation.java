// Stand-in for Material's shape path line operation: only the members this project calls.
package unnamed;

/** A straight line from a start point to the shape's point. */
public final class LineOperation {
    public final LinePathShape line;
    public final float startX;
    public final float startY;

    public LineOperation(LinePathShape line, float startX, float startY) {
        this.line = line;
        this.startX = startX;
        this.startY = startY;
    }

    /** The line's angle in degrees. */
    public final float getAngle() {
        return (float) Math.toDegrees(Math.atan((this.line.pointY - this.startY) / (this.line.pointX - this.startX)));
    }
}
