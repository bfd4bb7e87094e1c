// Stand-in for the empty optional value: only the members this project calls.
package unnamed;

public final class AbsentValue extends OverrideSource {
    public static final AbsentValue INSTANCE = new AbsentValue();

    @Override
    public final Object get() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }

    @Override
    public final boolean isPresent() {
        return false;
    }
}
