// Stand-in for an AndroidX change event holder: only the members this project calls.
package unnamed;

public final class ChangeEvent {
    public final Object b;

    public ChangeEvent(Object b) {
        this.b = b;
    }
}
