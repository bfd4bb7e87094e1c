// Stand-in for the Kotlin object reference cell under the name the Kotlin files use: only the members this project calls.
package unnamed

class v01 {
    @JvmField
    var J: Any? = qa2.a
}
