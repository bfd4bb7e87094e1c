// Stand-in for AndroidX Loader: only the members this project calls.
package unnamed;

/** A loader made by the callbacks. */
public abstract class LoaderImpl {
}
