package unnamed

import com.daltarel.freepik.features.originals.framework.remote.model.SaveOriginalVideoProgressBody
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Saves the watch position of one inline playback session of an originals episode
 * (POST originals/videos/{videoId}/progress). One recorder serves one session.
 */
class PlaybackProgressRecorder(
    private val api: FreepikApi,
    private val scope: CoroutineScope,
) {
    private var started = false
    private var videoId: Long? = null
    private var lastSentMillis = -1L

    /** Only the first call counts; a null or non-positive id leaves the recorder silent. */
    @Synchronized
    fun start(id: Long?) {
        if (started) return
        started = true
        videoId = id?.takeIf { it > 0L }
    }

    /**
     * Sends the position unless it moved less than 5 s since the last one sent and [force] is not
     * set. Null when nothing is sent: no video id, a negative position or an unknown duration.
     */
    @Synchronized
    fun checkpoint(positionMillis: Long, durationMillis: Long, force: Boolean): Job? {
        val id = videoId ?: return null
        if (positionMillis < 0L || durationMillis <= 0L) return null
        if (!force && lastSentMillis >= 0L && abs(positionMillis - lastSentMillis) < 5_000L) return null
        lastSentMillis = positionMillis
        // The duration is rounded up to whole seconds; a position at the end saves the full duration.
        val durationSeconds = ((durationMillis + 999L) / 1_000L).toInt()
        val seconds = if (positionMillis >= durationMillis) durationSeconds else (positionMillis / 1_000L).toInt()
        return scope.launch {
            safeApiCall { api.saveOriginalVideoProgress(id, SaveOriginalVideoProgressBody(seconds, durationSeconds)) }
        }
    }
}
