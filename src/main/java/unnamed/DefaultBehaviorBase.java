package unnamed;

/** Base for {@link StubContract} implementations built on {@link BaseStub}. */
public abstract class DefaultBehaviorBase extends BaseStub implements StubContract {
    protected DefaultBehaviorBase() {
        super(null, 0);
    }

    public static final int NO_FLAGS = 0;
}
