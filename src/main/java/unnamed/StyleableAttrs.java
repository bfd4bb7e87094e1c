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
}
