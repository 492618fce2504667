package unnamed

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import org.json.JSONObject

// Coroutine body of DownloadsViewModel2's "textToImageUsed" web event (expand tool): the page
// reports the tool's uses counter, which the screen shows in its counter badge.
internal class TtiUseContinuation(
    private val viewModel: DownloadsViewModel2,
    private val payload: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val count = parseUsesCounter(payload)
        viewModel._state.update { it.copy(downloadsCount = count) }
    }
}

/**
 * Reads the web tools' uses counter, {"limit": n, "remaining": m} (the fields of
 * [AiToolDownloadsCount]), as a [ParsedQuery] of total n with n - m used. Null when the payload
 * carries no limit.
 */
internal fun parseUsesCounter(payload: String): ParsedQuery? {
    val json = runCatching { JSONObject(payload) }.getOrNull() ?: return null
    if (!json.has("limit")) return null
    val limit = json.optInt("limit")
    val remaining = json.optInt("remaining", limit)
    return ParsedQuery(limit, (limit - remaining).coerceAtLeast(0))
}

/**
 * A download of the expand page finished (SwitchLambda3 case 16): the "download from tool" action
 * is recorded for the feedback survey and the flag is cleared, so the screen reacts once.
 */
internal fun DownloadsViewModel2.onDownloadFinished() {
    viewModelScope.launch { dispatcher(AnalyticsEvent.DOWNLOAD_FROM_TOOL) }
    _state.update { it.copy(downloadFinished = false) }
}
