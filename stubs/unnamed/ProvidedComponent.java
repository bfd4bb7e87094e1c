// Stand-in for an ML Kit component a component factory provides: only the members this project calls.
package unnamed;

public final class ProvidedComponent {
    public final byte kind;

    public ProvidedComponent(byte kind) {
        this.kind = kind;
    }
}
