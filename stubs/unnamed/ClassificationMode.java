// Stand-in for ML Kit's face detector classification modes: only the members this project calls.
package unnamed;

public enum ClassificationMode implements NumberedEnum {
    UNKNOWN_CLASSIFICATIONS(0),
    NO_CLASSIFICATIONS(1),
    ALL_CLASSIFICATIONS(2);

    public final byte value;

    ClassificationMode(int i) {
        this.value = (byte) i;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
