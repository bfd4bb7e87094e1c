/*
 * Forwards insets to the inherited builder, converting the type mask and EdgeInsets to platform
 * forms.
 */
package unnamed;

public class InsetsApplier extends Wrapper {

    public InsetsApplier(InsetsAnimationState ime) {
        super(ime);
    }

    @Override
    public void setInsets(int typeMask, EdgeInsets insets) {
        builder.setInsets(InsetsUtils.toInsetsType(typeMask), insets.toInsets());
    }

    public InsetsApplier() {}
}
