package unnamed

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import kotlinx.coroutines.tasks.await

/**
 * [AppUpdateHelper.updateConfig]: the store's update info for this app, as the list that
 * [AppUpdateHelper.getUpdatePriority] reads; the cached call reuses the last answer.
 */
class AppUpdateSource(context: Context) : FormatSource {
    private val manager by lazy { AppUpdateManagerFactory.create(context) }

    @Volatile
    private var cached: List<AppUpdateInfo>? = null

    override suspend fun fetchFormats(): Any? =
        listOf(manager.appUpdateInfo.await()).also { cached = it }

    override suspend fun fetchFormatsCached(): Any? = cached ?: fetchFormats()
}
