/*
 * Builds an ordered list of Resolver checks once, when the object is constructed. The three
 * store-based conditions always come first. On Android P and later, a single controller follows
 * that uses the system ConnectivityManager. On older versions, four checks over the legacy store
 * follow instead.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build

class NetworkChecks(storageProvider: StorageProvider) {
    val checks: List<Resolver>

    init {
        val tag = NetworkCheckStrings.tag
        val c = storageProvider.legacyStore
        checks = mutableListOf<Resolver>().apply {
            add(ToggleCondition(storageProvider.primaryStore, 0))
            add(NullableCondition(storageProvider.fileStore, 0))
            add(ToggleCondition(storageProvider.secondaryStore, 1))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(NetworkConstraintController((storageProvider.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)))
            } else {
                addAll(listOf(
                    ConnectedStateFilter(c),
                    NullableCondition(c, 1),
                    MeteredCheck(c),
                    NetworkMeteredController(c)
                ))
            }
        }
    }
}
