// Stand-in for Material's MaterialShapeUtils.createCornerTreatment: only the members this project calls.
package unnamed;

public final class CornerTreatmentFactory {
    private CornerTreatmentFactory() {
    }

    /** Corner family 1 is cut; 0 and any other value are rounded. */
    public static CornerTreatment create(int cornerFamily) {
        return cornerFamily == 1 ? new CutCorner() : new RoundedCornerTreatment();
    }

    /** A corner cut off in a straight line. */
    public static final class CutCorner extends CornerTreatment {
    }
}
