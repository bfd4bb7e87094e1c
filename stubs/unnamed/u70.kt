// Stand-in for the Health Connect client: only the members this project calls.
package unnamed

import android.content.Context

interface u70 {
    fun e(): PermissionController

    interface PermissionController {
        suspend fun q(): Set<String>
    }

    companion object {
        // Health Connect is not installed here, so no client can be made.
        @JvmStatic
        fun a(factory: v70, context: Context): u70 {
            throw IllegalStateException("Service not available")
        }
    }
}
