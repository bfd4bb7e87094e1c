// Stand-in for the Health Connect time range filter under the name the Kotlin files use: only the members this project calls.
package unnamed

typealias zc1 = TimeRange
