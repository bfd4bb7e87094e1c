package unnamed;

/**
 * Shape drawable that always reports itself as stateful.
 */
public final class AlwaysStateful extends ShapedDrawable {
    public AlwaysStateful(ShapeAppearance shapeAppearanceModel) {
        super(shapeAppearanceModel);
    }

    @Override
    public final boolean isStateful() {
        return true;
    }
}
