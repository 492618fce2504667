/*
 * Turns trackpad pointer changes into queued samples and replays them as scroll steps on a
 * coroutine. d flips each change's offset sign and queues every non-zero one in channel f.
 * startReceivingEvents launches a loop that takes samples from f and passes each to c. c feeds
 * both velocity trackers, folds in samples queued meanwhile, scrolls, then reports the velocity.
 * Samples sit in f until startReceivingEvents has been called.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class TrackpadScrollingLogic(
    scrollingLogic: wda,
    lda: lda,
    density: uc3
) : ae8(scrollingLogic, lda, density) {

    /**
     * With unbounded capacity, trySend fails only once the channel is closed, not when it is full.
     */
    val f = Channel<a>(Int.MAX_VALUE)

    var g: Job? = null

    override fun d(event: oy8): Boolean {
        val changes = ex1.h0(event.a) ?: return d
        // Once any sample is queued this stays true for the rest of the call.
        var hasAbsorber = false
        // Flips the sign of both packed float coordinates.
        val signBits = -9223372034707292160L

        changes.b().forEach { change ->
            val offset = change.d xor signBits
            val scrolled = a.j(a.f(offset))

            // A change with no movement queues nothing.
            if (scrolled.toFloat() == 0.0f) return@forEach

            if (!f.trySend(a(offset, change.a, false)).isFailure || hasAbsorber) {
                hasAbsorber = true
            }
        }

        val offset = changes.l xor signBits
        // Events of type 12 are queued even without movement.
        val typeFlag = event.f == 12
        if (a.j(a.f(offset)) != 0.0f || typeFlag) {
            if (!f.trySend(a(offset, changes.b, typeFlag)).isFailure || hasAbsorber) {
                hasAbsorber = true
            }
        }

        // True if any sample was queued, or if the inherited d is already true.
        return hasAbsorber || d
    }

    fun startReceivingEvents(scope: CoroutineScope) {
        g = scope.launch {
            try {
                while (coroutineContext.isActive) {
                    c(a, f.receive())
                }
            } finally {
                // Cleared however the loop ends, including cancellation, so g never points at a
                // finished job.
                g = null
            }
        }
    }

    suspend fun c(scrollingLogic: wda, element: a) {
        val trackers = e
        val merged = Ref.ObjectRef<a>()
        merged.element = element

        // Feed both velocity trackers, then fold in any samples queued meanwhile.
        (trackers.a as nrc).a(Float.fromBits((element.a shr 32).toInt()), element.b)
        (trackers.b as nrc).a(Float.fromBits((element.a and 0xFFFFFFFFL).toInt()), element.b)

        // A burst queued during one scroll becomes a single merged step rather than many.
        val nextSample: a? = e(f)
        if (nextSample != null) {
            (trackers.a as nrc).a(Float.fromBits((nextSample.a shr 32).toInt()), nextSample.b)
            (trackers.b as nrc).a(Float.fromBits((nextSample.a and 0xFFFFFFFFL).toInt()), nextSample.b)
            merged.element = merged.element.a(nextSample)
        }

        b(p4c(this, scrollingLogic, merged, null))

        val velocity = lg9.b((trackers.a as nrc).c(Float.MAX_VALUE), (trackers.b as nrc).c(Float.MAX_VALUE))
        b.invoke(mrc(velocity))
    }

    companion object {
        // Merges every sample already queued in the channel, or returns null when none is queued.
        fun e(channel: Channel<a>): a? {
            // Folding starts from null, so samples x, y, z yield x.a(y).a(z); tryReceive ends the
            // sequence once the channel is empty.
            return generateSequence { channel.tryReceive().getOrNull() }.fold<a, a?>(null) { accumulator, nextValue ->
                accumulator?.a(nextValue) ?: nextValue
            }
        }
    }

    class a(val a: Long, val b: Long, val c: Boolean) {
        /**
         * The merged sample keeps the larger b, and c is true if either input's c is true.
         */
        fun a(other: a): a {
            return a(
                mh8.f(a, other.a),
                kotlin.math.max(b, other.b),
                c || other.c
            )
        }
    }
}
