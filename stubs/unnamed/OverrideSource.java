// Stand-in for an optional value (Present holds one, AbsentValue none): only the members this project calls.
package unnamed;

public abstract class OverrideSource {
    public abstract Object get();

    public abstract boolean isPresent();
}
