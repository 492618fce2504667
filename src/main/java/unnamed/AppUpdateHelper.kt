package unnamed

import android.content.Context

class AppUpdateHelper(context: Context, val updateConfig: FormatSource) {

    var availableUpdates: List<AppUpdate>? = null

    val updateManager: RequestFlow

    companion object {
        @JvmStatic
        fun getUpdatePriority(updates: List<AppUpdate>?): Int {
            // Pick the eligible update with the lowest priority value
            val bestUpdate = updates
                ?.filter { update -> update.availableVersionCode != -1 && update.availableVersionCode > 1644 }
                ?.minByOrNull { it.priority }

            if (bestUpdate != null) {
                TextUtilsKt.logError("Acme AppUpdates: Update Version(${bestUpdate.versionName} - ${bestUpdate.availableVersionCode}) Priority->${bestUpdate.priority}")
            }

            // With no eligible update, 3 is returned.
            return bestUpdate?.priority ?: 3
        }
    }

    init {
        // Locking on the class makes concurrent instances share one holder, which is created only
        // once.
        val holder = synchronized(BundleBuilder::class.java) {
            BundleBuilder.holder
                ?: SwitchableHolder(ContextHolder(context.applicationContext ?: context))
                    .also { BundleBuilder.holder = it }
        }

        updateManager = (holder.value as TaskSupplier).get() as RequestFlow
    }
}
