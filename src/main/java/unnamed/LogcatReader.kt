/*
 * Starts and stops a background thread that reads error-level logcat output, following the
 * configuration's logcat flag. onStateChanged stores the tracker and, while logging is enabled,
 * starts a reader thread. The companion's shared running flag lets only one start through across
 * all instances until it is cleared again. onLoadingChanged either shuts the reader down when
 * logcat is disabled or starts it through onStateChanged with the saved tracker.
 */
package unnamed

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

class LogcatReader(
  val env: PostHogState,
) : VisibilityListener2 {
  @Volatile var enabled = false
  var readerThread: Thread? = null
  var callback: AnalyticsTracker3? = null

  var active = false

  override fun onLoadingChanged(state: Boolean) {
    if (state) {
      // A null config compares unequal to false, so this branch needs an explicit false setting to
      // stop the reader.
      if (env.config?.logcatEnabled == false) {
        synchronized(this) {
          if (active) {
            active = false
            enabled = false
            try {
              readerThread?.interrupt()
            } catch (e: Throwable) {}
            running.set(false)
          }
        }
      } else {
        callback?.let { tracker ->
          onStateChanged(tracker)
        }
      }
    }
  }

  override fun onStateChanged(
    tracker: AnalyticsTracker3,
  ) {
    synchronized(this) {
      callback = tracker
      // A missing config counts as enabled here.
      val enabled = env.config?.logcatEnabled ?: true
      if (enabled) {
        if (running.compareAndSet(false, true)) {
          active = true
          val clock = env.clock
          val command = logcatCommand(clock.currentTimeMillis())
          val buffer = LogcatBuffer()
          this.enabled = false
          try {
            readerThread?.interrupt()
          } catch (e: Throwable) {}
          readerThread = Thread(
            TaskRunnable(command, this, buffer, tracker, 5),
          )
          readerThread!!.start()
        }
      }
    }
  }

  companion object {
    val running = AtomicBoolean(false)

    // Error-level logcat output starting at the given epoch time.
    fun logcatCommand(currentTimeMillis: Long): ArrayList<String> {
      // For example, 1700000000123 splits into 1700000000 seconds and 123 ms, which form the time
      // passed to logcat's -T option.
      val seconds = currentTimeMillis / 1000
      val millis = currentTimeMillis % 1000
      val commandLine =
        ListFactory.newArrayListOf(
          "logcat",
          "-v",
          "epoch",
          "-T",
          "$seconds.${StringPadding.leftPad(3, millis.toString())}",
          "*:E",
        )
      return commandLine
    }
  }
}
