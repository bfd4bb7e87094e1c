package unnamed;

/** Wraps values in a {@link Wrapper} unless they already are one. */
public abstract class Wrappers {
    public static final Wrapper wrap(Wrappable source) {
        Wrapper wrapper = source instanceof Wrapper ? (Wrapper) source : null;
        return wrapper == null ? new Wrapper((InsetsAnimationState) source) : wrapper;
    }
}
