/*
 * InsetsImpl subclass that adds nothing. Both constructors forward straight to the matching
 * superclass constructor.
 */
package unnamed;

public class Wrapper extends InsetsImpl {

    public Wrapper() {
        super();
    }

    public Wrapper(InsetsAnimationState insetsAnimationState) {
        super(insetsAnimationState);
    }
}
