// Stand-in for AndroidX's card view: only the members this project calls.
package unnamed;

public interface DrawableHost {
    boolean getUseCompatPadding();

    boolean getPreventCornerOverlap();
}
