// Stand-in for the coroutine marker of a distinct-flow holder that has seen no value yet: only the members this project calls.
package unnamed

object qa2 {
    @JvmField
    val a: Any = object {
        override fun toString() = "NULL"
    }
}
