/*
 * Sends playback progress for one item to the server, throttled and one send at a time. start must
 * run first: it keeps a positive id and begins fetching the session. checkpoint keeps only the
 * newest position in a single pending slot and, if no job is draining it, launches one coroutine
 * that takes pending values until none is left. A value is sent through cacheStore.runGuarded only
 * when the session is active and the position changed and is forced or at least 5 seconds from the
 * last checkpoint. State is guarded by this object's monitor.
 */
package unnamed

import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class OriginalPlaybackProgressRecorder(
    private val sessionRepository: SessionRepository,
    private val playbackApi: PlaybackApi,
    private val cacheStore: SlotLockRegistry,
    private val scope: CoroutineScope,
) {
    private var started = false
    private var id = null as Long?
    private var startJob = null as Deferred<SessionRepository.Session>?
    private var checkpointJob = null as Job?
    private var pendingCheckpoint = null as Checkpoint?
    private var cachedTotal = null as Long?
    private var lastSentPosition = 0L
    private var lastSentDuration = 0L
    private var lastCheckpointPosition = 0L

    @Synchronized
    fun checkpoint(position: Long, duration: Long, isSeek: Boolean): Job? {
        // Before start, or after start got a non-positive id, nothing is recorded.
        val id = this.id ?: return null
        val initialSession = startJob ?: return null
        if (position < 0L || duration <= 0L) return null
        // The generation is looked up once per recorder and reused for every send.
        val generation = cachedTotal ?: cacheStore.generationFor(id).also { cachedTotal = it }
        // A newer checkpoint replaces an unsent one, but a pending seek keeps force set.
        pendingCheckpoint = Checkpoint(
            position = position.coerceAtMost(duration),
            duration = duration,
            force = isSeek || (pendingCheckpoint?.force ?: false),
        )
        // A running job drains the pending checkpoint itself
        checkpointJob?.let { return it }

        // Starting lazily means checkpointJob is set before the body can call takePending, which
        // resets it to null once the slot is empty, so a finished job is not stored afterwards.
        val job = scope.launch(start = CoroutineStart.LAZY) {
            var next = takePending() ?: return@launch
            while (true) {
                val session = initialSession.await()
                if (session.userId != null && session.token != null && session.isActive) {
                    val changed = next.position != lastSentPosition || next.duration != lastSentDuration
                    // Example: last checkpoint at 10000 ms, unforced 14000 is skipped and 15000 is
                    // sent; lastCheckpointPosition moves even if the send then fails.
                    if (changed && (next.force || abs(next.position - lastCheckpointPosition) >= 5000L)) {
                        lastCheckpointPosition = next.position
                        val current = next
                        val result = cacheStore.runGuarded(id, generation) {
                            sendCheckpoint(session, current, id)
                        }
                        // Only a successful send updates the last sent values used for the change
                        // test.
                        if (result is Either.Right) {
                            lastSentPosition = current.position
                            lastSentDuration = current.duration
                        }
                    }
                }

                next = takePending() ?: break
            }
        }
        checkpointJob = job
        job.start()

        return job
    }

    fun start(id: Long?) =
        synchronized(this) {
            if (!started) {
                started = true
                val validId = if (id != null && id > 0L) id else null
                this.id = validId
                if (validId != null) {
                    startJob = scope.async(start = CoroutineStart.UNDISPATCHED) {
                        sessionRepository.fetchSession()
                    }
                }
            }
        }

    private fun takePending(): Checkpoint? =
        synchronized(this) {
            val value = pendingCheckpoint
            pendingCheckpoint = null
            if (value == null) checkpointJob = null
            value
        }

    private suspend fun sendCheckpoint(
        session: SessionRepository.Session,
        next: Checkpoint,
        id: Long,
    ) =
        sessionRepository.withSession(session) {
            if (id > 0L && next.position >= 0L && next.duration > 0L) {
                // Duration is rounded up to whole seconds
                val durationSeconds = next.duration / 1000L + if (next.duration % 1000L == 0L) 0L else 1L
                if (durationSeconds > Int.MAX_VALUE.toLong()) {
                    Either.Left(AnalysisResult.InvalidArgument)
                } else {
                    // A position at or past the end reports the full duration; otherwise seconds
                    // are floored, so 61499 ms gives 61.
                    val positionSeconds =
                        if (next.position >= next.duration) {
                            durationSeconds.toInt()
                        } else {
                            (next.position / 1000L).toInt()
                        }
                    playbackApi.requestGuard.execute(
                        id,
                        SaveProgressBlock(playbackApi, id, positionSeconds, durationSeconds, null),
                    )
                }
            } else {
                Either.Left(AnalysisResult.InvalidArgument)
            }
        }

    data class Checkpoint(
        val position: Long,
        val duration: Long,
        val force: Boolean,
    )
}
