/*
 * Holds one path command character with its float arguments, and turns an elliptical arc into
 * cubic Bezier curves on an android.graphics.Path. The copy constructor duplicates the points
 * array, while the two-argument constructor keeps the caller's array. addArcAsCubics maps the
 * ellipse to a unit circle, finds the center picked by the largeArc and sweep flags, maps it back,
 * and emits curves spanning at most pi/4 each. Curves start from the path's current point, so that
 * point should already be at the arc's start.
 */
package unnamed;

import android.graphics.Path;
import android.util.Log;

public final class PathDataNode {
    public char type;
    public final float[] points;

    /**
     * other and its points array must be non-null; after the copy, edits to either node's points
     * leave the other alone.
     */
    public PathDataNode(PathDataNode other) {
        this.type = other.type;
        float[] source = other.points;
        this.points = java.util.Arrays.copyOf(source, source.length);
    }

    // Approximates an elliptical arc from (x0, y0) to (x1, y1) with cubic Bezier segments.
    public static void addArcAsCubics(Path path, float x0, float y0, float x1, float y1, float radiusX,
            float radiusY, float rotation, boolean largeArc, boolean sweep) {
        double rotationRadians = Math.toRadians(rotation);
        double cos = Math.cos(rotationRadians);
        double sin = Math.sin(rotationRadians);
        double startX = x0;
        double startY = y0;
        double rx = radiusX;
        // Rotating each endpoint by minus rotation and dividing by the radii turns the ellipse
        // into a unit circle; the center search below works in that space.
        double x0p = (startY * sin + startX * cos) / rx;
        double ry = radiusY;
        double y0p = (startY * cos + -x0 * sin) / ry;
        double targetY = y1;
        double x1p = (targetY * sin + x1 * cos) / rx;
        double y1p = (targetY * cos + -x1 * sin) / ry;
        double dx = x0p - x1p;
        double dy = y0p - y1p;
        double midX = (x0p + x1p) / 2.0;
        double midY = (y0p + y1p) / 2.0;
        double distanceSquared = dy * dy + dx * dx;
        // Equal endpoints define no arc, so the method returns without touching the path.
        if (distanceSquared == 0.0) {
            Log.w("PathParser", " Points are coincident");
            return;
        }
        // On a unit circle the center lies sqrt(1/d² - 1/4) chord lengths from the midpoint,
        // perpendicular to the chord; a negative value means the chord is longer than the diameter
        // 2.
        double discriminant = 1.0 / distanceSquared - 0.25;
        if (discriminant < 0.0) {
            Log.w("PathParser", "Points are too far apart " + distanceSquared);
            // The radii grow by d/1.99999 so the chord fits just inside the new diameter, then the
            // method recurses. For example, d² = 9 gives d = 3 and a factor of about 1.500008.
            float scale = (float) (Math.sqrt(distanceSquared) / 1.99999);
            addArcAsCubics(path, x0, y0, x1, y1, radiusX * scale, scale * radiusY, rotation, largeArc, sweep);
            return;
        }
        double root = Math.sqrt(discriminant);
        double scaledDx = root * dx;
        double scaledDy = root * dy;
        double centerX;
        double centerY;
        // The two possible centers sit on opposite sides of the chord; equal largeArc and sweep
        // flags take one side, and unequal flags take the other.
        if (largeArc == sweep) {
            centerX = midX - scaledDy;
            centerY = midY + scaledDx;
        } else {
            centerX = midX + scaledDy;
            centerY = midY - scaledDx;
        }
        double startAngle = Math.atan2(y0p - centerY, x0p - centerX);
        double sweepAngle = Math.atan2(y1p - centerY, x1p - centerX) - startAngle;
        // Forces the sign the sweep flag asks for: with sweep true and a raw angle of -pi/2,
        // adding 2 pi gives 3 pi/2 the other way round.
        if (sweep != (sweepAngle >= 0.0)) {
            if (sweepAngle > 0.0) {
                sweepAngle -= 6.283185307179586;
            } else {
                sweepAngle += 6.283185307179586;
            }
        }
        // Undoes the normalization for the center only: scale by the radii, then rotate by plus
        // rotation into path coordinates.
        double scaledCenterX = centerX * rx;
        double scaledCenterY = centerY * ry;
        double arcCenterX = scaledCenterX * cos - scaledCenterY * sin;
        double arcCenterY = scaledCenterY * cos + scaledCenterX * sin;
        // Splits the sweep into pieces of at most pi/4: a sweep of 1.0 radian gives ceil(1.27) = 2
        // segments of 0.5. A zero sweep gives 0 segments and adds nothing.
        int segments = (int) Math.ceil(Math.abs(sweepAngle * 4.0 / 3.141592653589793));
        double cosTheta = Math.cos(rotationRadians);
        double sinTheta = Math.sin(rotationRadians);
        double cosStart = Math.cos(startAngle);
        double sinStart = Math.sin(startAngle);
        double negativeRx = -rx;
        double negativeRxCos = negativeRx * cosTheta;
        double rySin = ry * sinTheta;
        // Tangent of the ellipse at the start angle; each curve's first control point lies alpha
        // times this vector from the start point.
        double derivativeX = negativeRxCos * sinStart - rySin * cosStart;
        double negativeRxSin = negativeRx * sinTheta;
        double ryCos = ry * cosTheta;
        double segmentAngle = sweepAngle / segments;
        double derivativeY = cosStart * ryCos + sinStart * negativeRxSin;
        int segment = 0;
        while (segment < segments) {
            double endAngle = startAngle + segmentAngle;
            double sinEnd = Math.sin(endAngle);
            double cosEnd = Math.cos(endAngle);
            double pointX = rx * cosTheta * cosEnd + arcCenterX - rySin * sinEnd;
            double pointY = ryCos * sinEnd + (rx * sinTheta * cosEnd + arcCenterY);
            double endDerivativeX = negativeRxCos * sinEnd - rySin * cosEnd;
            double endDerivativeY = cosEnd * ryCos + sinEnd * negativeRxSin;
            double delta = endAngle - startAngle;
            double tan = Math.tan(delta / 2.0);
            double sinDelta = Math.sin(delta);
            // Scales the tangents into control-point offsets; for a pi/4 segment alpha is about
            // 0.2651.
            double alpha = (Math.sqrt(tan * 3.0 * tan + 4.0) - 1.0) * sinDelta / 3.0;
            path.rLineTo(0.0F, 0.0F);
            path.cubicTo((float) (derivativeX * alpha + startX), (float) (derivativeY * alpha + startY),
                    (float) (pointX - alpha * endDerivativeX), (float) (pointY - alpha * endDerivativeY),
                    (float) pointX, (float) pointY);
            segment++;
            // The end point and tangent of this curve become the start of the next, so the pieces
            // join without gaps.
            startY = pointY;
            startAngle = endAngle;
            derivativeY = endDerivativeY;
            startX = pointX;
            derivativeX = endDerivativeX;
        }
    }

    /**
     * Keeps the caller's array itself, so later changes to that array show in this node.
     */
    public PathDataNode(char type, float[] points) {
        this.type = type;
        this.points = points;
    }
}
