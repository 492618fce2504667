/*
 * Implements Clock with the device's time: dates come from Calendar in the default time zone, and
 * raw values come from System.
 */
package unnamed

import androidx.annotation.NonNull
import java.util.Calendar
import java.util.Date

class DeviceClock : Clock {
    @NonNull
    override fun now(): Date {
        return Calendar.getInstance().time
    }
    @NonNull
    override fun dateAfterSeconds(seconds: Int): Date {
        val calendar: Calendar = Calendar.getInstance()
        // A negative count moves the date back; for example, -60 gives one minute before now.
        calendar.add(Calendar.SECOND, seconds)
        return calendar.time
    }

    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }
    override fun nanoTime(): Long {
        return System.nanoTime()
    }
}
