/*
 * Immutable inset value with four sides that converts to and from android.graphics.Insets. of
 * returns the shared EMPTY instance whenever all four sides are zero. union keeps the larger value
 * on each side. equals and hashCode compare only the four ints.
 */
package unnamed;

import android.graphics.Insets;

public final class EdgeInsets {

    public static final EdgeInsets EMPTY = new EdgeInsets(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public EdgeInsets(int left, int top, int right, int bottom) {

        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Takes the larger value per side. For example, (10,0,0,5) and (4,8,0,2) give (10,8,0,5).
     */
    public static EdgeInsets union(EdgeInsets insets, EdgeInsets other) {
        return of(Math.max(insets.left, other.left),
                Math.max(insets.top, other.top),
                Math.max(insets.right, other.right),
                Math.max(insets.bottom, other.bottom));
    }

    /**
     * All-zero results share EMPTY, but equals still compares fields, so equality checks need not
     * rely on identity.
     */
    public static EdgeInsets of(int left, int top, int right, int bottom) {
        return left == 0 && top == 0 && right == 0 && bottom == 0
                ? EMPTY
                : new EdgeInsets(left, top, right, bottom);
    }

    public static EdgeInsets fromInsets(Insets insets) {
        return of(Logger3.leftOf(insets), Logger3.topOf(insets), Logger3.rightOf(insets), Assertions.bottomOf(insets));
    }

    public final Insets toInsets() {
        return CompatUtils.insetsOf(left, top, right, bottom);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && EdgeInsets.class == o.getClass()) {
            EdgeInsets that = (EdgeInsets) o;
            if (this.bottom != that.bottom) {
                return false;
            } else if (this.left != that.left) {
                return false;
            } else if (this.right != that.right) {
                return false;
            } else {
                return this.top == that.top;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The sides are folded with a factor of 31 per step. For example, (1,2,3,4) gives
        // ((1*31+2)*31+3)*31+4 = 31810.
        int result = this.left;
        result = 31 * result + this.top;
        result = 31 * result + this.right;
        return 31 * result + this.bottom;
    }

    @Override
    public final String toString() {
        return "Insets{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + "}";
    }
}
