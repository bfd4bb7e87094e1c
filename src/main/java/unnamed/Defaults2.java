package unnamed;

public abstract class Defaults2 {
    public static final int VALUE;

    static {
        VALUE = 0;
        // Touching the holder forces its class initialisation.
        DefaultHolder defaultHolder = DefaultHolder.INSTANCE;
    }
}
