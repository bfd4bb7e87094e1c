// Stand-in for the libraries' plain function type (one value in, one out): only the members this project calls.
package unnamed;

public interface FutureFunction {
    Object transform(Object input);
}
