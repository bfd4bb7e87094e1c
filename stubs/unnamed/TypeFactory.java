// Stand-in for androidx.lifecycle.ViewModelProvider.Factory: only the members this project calls.
package unnamed;

public interface TypeFactory {
    /** A factory that does not override this cannot make a model from its class alone. */
    default TypeAdapter createInstance(Class cls) {
        throw new UnsupportedOperationException("This factory does not create models from a class alone");
    }

    /** Without an override the extras are not needed: the model comes from its class alone. */
    default TypeAdapter createWithExtras(Class cls, ExtrasBundle extras) {
        return createInstance(cls);
    }
}
