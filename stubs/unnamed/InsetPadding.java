// Stand-in for Material's relative padding: only the members this project calls.
package unnamed;

/** A view's padding as it was before insets were applied, start and end relative to layout direction. */
public final class InsetPadding {
    public final int startPadding;
    public final int topPadding;
    public final int endPadding;
    public final int bottomPadding;

    public InsetPadding(int startPadding, int topPadding, int endPadding, int bottomPadding) {
        this.startPadding = startPadding;
        this.topPadding = topPadding;
        this.endPadding = endPadding;
        this.bottomPadding = bottomPadding;
    }
}
