/*
 * Forwards each inset to the platform builder after converting the type index and the EdgeInsets
 * to platform forms.
 */
package unnamed;

public class InsetsImpl extends WindowInsetsBuilderImpl {
  @Override
  public void setInsets(int i, EdgeInsets insets) {
    builder.setInsets(InsetsUtils.toInsetsType(i), insets.toInsets());
  }

  public InsetsImpl() {
  }
  public InsetsImpl(InsetsAnimationState insets) {
    super(insets);
  }
}
