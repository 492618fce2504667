package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

/** Built by the dependency graph (case 192) from what it passes in. */
class VideoDownloader(
    val context: Context,
    val httpClient: OkHttpClient,
    val scope: CoroutineScope,
)
