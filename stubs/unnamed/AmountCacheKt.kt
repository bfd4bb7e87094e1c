// Stand-in for the coroutine marker of a combine slot that has no value yet: only the members this project calls.
package unnamed

object AmountCacheKt {
    @JvmField
    val UNSET: Any = object {
        override fun toString() = "UNSET"
    }
}
