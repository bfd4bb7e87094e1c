// Stand-in for the Health Connect read request under the name the Kotlin files use: only the members this project calls.
package unnamed

typealias e01 = RecordsReadRequest
