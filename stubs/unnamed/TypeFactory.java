// Stand-in for androidx.lifecycle.ViewModelProvider.Factory: only the members this project calls.
package unnamed;

public interface TypeFactory {
    /** A factory that does not override this cannot make a model from its class alone. */
    default StateModel createInstance(Class cls) {
        throw new UnsupportedOperationException("This factory does not create models from a class alone");
    }
}
