/*
 * Supplies Clock time as nanoseconds since boot, including deep sleep.
 */
package unnamed

import android.os.SystemClock

class RealtimeClock : Clock {
    override fun elapsedNanos(): Long = SystemClock.elapsedRealtimeNanos()
}
