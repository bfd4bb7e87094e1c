// Stand-in for the coroutine flow collector under the name the Kotlin files use: only the members this project calls.
package unnamed

typealias c20<T> = kotlinx.coroutines.flow.FlowCollector<T>
