/*
 * Builds a path from a start point and a heading in degrees. lineTo records each line shape for
 * drawing and appends to the arcs list an optional turning arc followed by the line's operation;
 * it also tracks the current point and angle. drawTo replays only the recorded line shapes, into a
 * Path under a Matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class VectorPathBuilder {
    public final ArrayList pathOperations = new ArrayList();
    public final ArrayList arcs = new ArrayList();
    public float startX;
    public float currentAngle;
    public float endAngle;
    public float currentX;
    public float currentY;

    /**
     * Starts at the origin with heading 270 and an end angle of 270.
     */
    public VectorPathBuilder() {
        reset(0.0f, 270.0f, 0.0f);
    }

    public final void reset(final float startX, final float currentAngle, final float n) {
        this.startX = startX;
        this.currentX = 0.0f;
        // currentY takes the startX argument, while currentX always starts at 0.
        this.currentY = startX;
        this.currentAngle = currentAngle;
        // The end angle wraps to below 360: a heading of 270 plus 180 gives 450 % 360 = 90.
        this.endAngle = (currentAngle + n) % 360.0f;
        this.pathOperations.clear();
        this.arcs.clear();
    }

    public final void lineTo(final float n, final float y) {
        final LinePathShape linePathShape = new LinePathShape();
        linePathShape.pointX = n;
        linePathShape.pointY = y;
        this.pathOperations.add(linePathShape);
        final LineOperation lineOperation = new LineOperation(linePathShape, this.currentX, this.currentY);
        final float startAngle = lineOperation.getAngle() + 270.0f;
        final float nextAngle = lineOperation.getAngle() + 270.0f;
        // The turning arc must be added before the line's operation and before currentX and
        // currentY change, so that it sits at the line's start point.
        this.arcTo(startAngle);
        this.arcs.add(lineOperation);
        this.currentAngle = nextAngle;
        this.currentX = n;
        this.currentY = y;
    }

    public final void arcTo(final float n) {
        final float currentAngle = this.currentAngle;
        if (currentAngle == n) {
            return;
        }
        float n2;
        // Only turns of at most 180 degrees get an arc
        if ((n2 = ((n - currentAngle + 360.0f) % 360.0f)) > 180.0f) {
            return;
        }
        final float currentX = this.currentX;
        final float currentY = this.currentY;
        // The arc's bounds collapse onto the current point, so it records a turn in place with no
        // extent.
        final ArcPathShape pathShape = new ArcPathShape(currentX, currentY, currentX, currentY);
        pathShape.startAngle = this.currentAngle;
        pathShape.sweepAngle = n2;
        this.arcs.add(new ArcOperation(pathShape));
        this.currentAngle = n;
    }

    public final void drawTo(final Matrix matrix, final Path path) {
        for (int size = this.pathOperations.size(), i = 0; i < size; ++i) {
            ((PathShape) this.pathOperations.get(i)).transform(matrix, path);
        }
    }
}
