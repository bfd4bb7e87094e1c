package unnamed;

public abstract class StartupConstants {
    // Reading this field forces the static initializer below to run.
    public static final int INIT_TRIGGER;

    static {
        // Not a compile-time constant, so reads are not inlined and do initialize the class.
        INIT_TRIGGER = 0;
        InsetsSnapshot.EMPTY.initialize();
    }
}
