/*
 * Copies the host's corner radius, compat-padding and corner-overlap settings into the card
 * background, rebuilding and invalidating it only when one of them changed. It then sets the
 * holder's bounds to the shadow padding from ShadowMath when the host uses compat padding, or to
 * zero otherwise.
 */
package unnamed;

public abstract class ShadowHelper {
    public static void updatePadding(ComponentHolder confirmation, float movePressure) {
        CardBackground cardBackground = (CardBackground) confirmation.primary;
        DrawableHost host = (DrawableHost) confirmation.secondary;
        boolean useCompatPadding = host.getUseCompatPadding();
        boolean preventCornerOverlap = host.getPreventCornerOverlap();
        // Skipping the update when nothing changed avoids an unneeded apply and redraw.
        if (movePressure != cardBackground.cornerRadius || cardBackground.compatPadding != useCompatPadding || cardBackground.preventCornerOverlap != preventCornerOverlap) {
            cardBackground.cornerRadius = movePressure;
            cardBackground.compatPadding = useCompatPadding;
            cardBackground.preventCornerOverlap = preventCornerOverlap;
            cardBackground.apply(null);
            cardBackground.invalidateSelf();
        }
        if (!host.getUseCompatPadding()) {
            confirmation.setBounds(0, 0, 0, 0);
            return;
        }
        CardBackground cardBackground2 = (CardBackground) confirmation.primary;
        float cornerRadius = cardBackground2.cornerRadius;
        float shadowSize = cardBackground2.shadowSize;
        // Fractional padding rounds up, for example 4.2 to 5, so the insets are never smaller than
        // computed; the left and right insets are equal, as are the top and bottom insets.
        int horizontalPadding = (int) Math.ceil(ShadowMath.horizontalPadding(cornerRadius, shadowSize, host.getPreventCornerOverlap()));
        int verticalPadding = (int) Math.ceil(ShadowMath.verticalPadding(cornerRadius, shadowSize, host.getPreventCornerOverlap()));
        confirmation.setBounds(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }
}
