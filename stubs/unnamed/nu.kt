// Stand-in for the coroutine flow under the name the Kotlin files use: only the members this project calls.
package unnamed

typealias nu = kotlinx.coroutines.flow.Flow<*>
