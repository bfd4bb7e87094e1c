// Stand-in for the Health Connect client factory's companion: only the members this project calls.
package unnamed

class v70 private constructor() {
    companion object {
        @JvmField
        val g = v70()
    }
}
