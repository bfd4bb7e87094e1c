// Stand-in for AndroidX Lifecycle's view model factory context: only the members this project calls.
package unnamed;

public class FactoryContext {
}
