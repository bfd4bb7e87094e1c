// Stand-in for the Kotlin function types as the callbacks here implement them: only the members this project calls.
package unnamed;

public interface Invokable extends FunctionMarker {
    default Object invoke() {
        throw new UnsupportedOperationException("takes an argument");
    }

    default Object invoke(Object argument) {
        throw new UnsupportedOperationException("takes no argument");
    }
}
