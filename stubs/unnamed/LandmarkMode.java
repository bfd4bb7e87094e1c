// Stand-in for ML Kit's face detector landmark modes: only the members this project calls.
package unnamed;

public enum LandmarkMode implements NumberedEnum {
    UNKNOWN_LANDMARKS(0),
    NO_LANDMARKS(1),
    ALL_LANDMARKS(2);

    public final byte value;

    LandmarkMode(int i) {
        this.value = (byte) i;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
