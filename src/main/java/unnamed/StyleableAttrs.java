/*
 * Constant attribute-id arrays. Two hold raw numeric ids, and two list the app's R.attr
 * shape-appearance and corner attributes. Code that reads values by position depends on each
 * array's order.
 */
package unnamed;

public abstract class StyleableAttrs {

    public static final int[] COLOR_ATTRS =
            new int[]{2130903623, 2130903993};

    public static final int[] STYLEABLE_ATTRS =
            new int[]{
                    16842931,
                    2130903635,
                    2130903636,
                    2130903637,
                    2130903682,
                    2130903691,
                    2130903692,
            };

    public static final int[] SHAPE_APPEARANCE_THEME = {com.fennolin.app.R.attr.shapeAppearance, com.fennolin.app.R.attr.shapeAppearanceOverlay};

    public static final int[] SHAPE_APPEARANCE_CORNERS = {
            com.fennolin.app.R.attr.cornerFamily, com.fennolin.app.R.attr.cornerFamilyBottomLeft,
            com.fennolin.app.R.attr.cornerFamilyBottomRight, com.fennolin.app.R.attr.cornerFamilyTopLeft,
            com.fennolin.app.R.attr.cornerFamilyTopRight, com.fennolin.app.R.attr.cornerSize,
            com.fennolin.app.R.attr.cornerSizeBottomLeft, com.fennolin.app.R.attr.cornerSizeBottomRight,
            com.fennolin.app.R.attr.cornerSizeTopLeft, com.fennolin.app.R.attr.cornerSizeTopRight};
}
