/*
 * Extends InsetsApplier: it refreshes the state's implementation when constructed, keeps the
 * inherited setInsets behaviour, and collects no rects.
 */
package unnamed;

public class CustomStepHandler extends InsetsApplier {

    public CustomStepHandler(InsetsAnimationState state) {
        super(state);
        state.impl.refresh();
    }

    @Override
    public void setInsets(int i, EdgeInsets edgeInsets) {
        super.setInsets(i, edgeInsets);
    }

    @Override
    public void collectRects(InsetsAnimationState state) {
    }

    public CustomStepHandler() {
    }
}
