/*
 * Answers time queries from the device clock: calendar-based dates for now and for offsets, plus
 * raw wall-clock and monotonic readings.
 */
package unnamed

import java.util.Calendar
import java.util.Date

/**
 * [TimeSource] backed by the system clock.
 */
class SystemTimeSource : TimeSource {

  override fun dateAfterSeconds(seconds: Int): Date {
    val calendar = Calendar.getInstance()
    // Negative seconds give a past date.
    calendar.add(Calendar.SECOND, seconds)
    return calendar.time
  }

  override fun now(): Date = Calendar.getInstance().time

  override fun currentTimeMillis(): Long = System.currentTimeMillis()

  override fun nanoTime(): Long = System.nanoTime()
}
