// Stand-in for Material's ShapeAppearanceModel.Builder: only the members this project calls.
package unnamed;

public final class ShapeAppearanceBuilder {
    public CornerTreatment topLeftCorner;
    public CornerTreatment topRightCorner;
    public CornerTreatment bottomRightCorner;
    public CornerTreatment bottomLeftCorner;
    public CornerSize topLeftCornerSize;
    public CornerSize topRightCornerSize;
    public CornerSize bottomRightCornerSize;
    public CornerSize bottomLeftCornerSize;
    public EdgeTreatment topEdge;
    public EdgeTreatment rightEdge;
    public EdgeTreatment bottomEdge;
    public EdgeTreatment leftEdge;

    /**
     * Fields start null; Material's builder defaults to rounded, zero-size corners.
     */
    public ShapeAppearanceBuilder() {
    }

    public ShapeAppearanceBuilder(int unused) {
    }
}
