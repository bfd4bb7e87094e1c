/*
 * Declares a single accessor returning a view model store typed as CacheCloser.
 */
package unnamed;

public interface ViewModelStoreProvider {
   CacheCloser getViewModelStore();
}
