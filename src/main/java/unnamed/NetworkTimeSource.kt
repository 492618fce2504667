/*
 * Supplies wall-clock time from the platform's network time clock when one exists, and from the
 * device clock otherwise. A successful network read is cached together with the elapsed realtime
 * at which it was taken, and later calls extrapolate from it. The network clock is queried at most
 * once per minute, whether or not the last query succeeded.
 */
package unnamed

import android.os.SystemClock
import android.text.format.DateUtils
import java.time.Clock
import java.util.Date

public class NetworkTimeSource :
    TimeSource {

    private class SyncSample(val networkMillis: Long, val elapsedMillis: Long)

    private val clock: Clock? =
        try {
            SystemClock.currentNetworkTimeClock()
        } catch (throwable: Throwable) {
            // Catching Throwable also covers platforms that lack the method; clock then stays null
            // and every call returns System.currentTimeMillis.
            null // network clock not available
        }

    @Volatile private var cachedSample: SyncSample? = null
    @Volatile private var lastSyncMillis: Long? = null

    private val syncIntervalMillis = DateUtils.MINUTE_IN_MILLIS

    /**
     * @param seconds Number of seconds to add to the current time.
     * @return The current time plus [seconds] seconds.
     */
    override fun dateAfterSeconds(seconds: Int): Date = Date(currentTimeMillis() + seconds * 1000L)

    override fun currentDate(): Date = Date(currentTimeMillis())

    override fun currentTimeMillis(): Long {
        val networkClock = clock ?: return System.currentTimeMillis()
        val nowElapsed = elapsedSupplier()
        val sample = cachedSample
        val lastSync = lastSyncMillis

        // Query the network clock only when both the cached sample and the last attempt are stale
        val needsSync =
            (sample == null || nowElapsed - sample.elapsedMillis >= syncIntervalMillis) &&
                (lastSync == null || nowElapsed - lastSync >= syncIntervalMillis)

        if (needsSync) {
            // Recorded before the query, so a failed query also waits a full interval: a failure
            // at elapsed 10_000 blocks retries until 70_000.
            lastSyncMillis = nowElapsed
            val networkTime = runCatching { networkClock.millis() }.getOrNull()
            if (networkTime != null) {
                cachedSample = SyncSample(networkTime, elapsedSupplier())
                return networkTime
            }
        }

        // With a sample of network 1_000_000 taken at elapsed 5_000, a call at elapsed 20_000
        // returns 1_015_000.
        cachedSample?.let { current ->
            val delta = nowElapsed - current.elapsedMillis
            return current.networkMillis + delta
        }
        return System.currentTimeMillis()
    }

    private val elapsedSupplier: () -> Long = { SystemClock.elapsedRealtime() }

    override fun nanoTime(): Long = System.nanoTime()
}
