/*
 * Bridges java.util.logging records to the Android Log. publish maps the record's level to a Log
 * priority, picks a tag and drops the record if that tag and priority are not loggable. It then
 * appends the stack trace when a throwable is attached. logMessage writes the text one line at a
 * time and cuts long lines into chunks. flush and close do nothing, because each record is written
 * as soon as it is published.
 */
package unnamed

import android.util.Log
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord

/**
 * Handles publishing a log.
 *
 */
object AndroidLogHandler : Handler() {
  private const val MAX_LOG_LENGTH = 4000

  override fun publish(r: LogRecord) {
    val loggerName: String = r.loggerName
    val priority = androidLevel(r.level)
    val message: String = r.message
    val t = r.thrown
    val tag = logTag(loggerName)
    // The loggable check runs before the stack trace string is built, so records that are filtered
    // out cost no formatting.
    if (!Log.isLoggable(tag, priority)) return

    if (t == null) {
      logMessage(tag, priority, message)
    } else {
      logMessage(tag, priority, "$message\n${Log.getStackTraceString(t)}")
    }
  }

  /**
   * WARNING and SEVERE become WARN, INFO stays INFO, and CONFIG or finer become DEBUG.
   */
  private fun androidLevel(level: Level): Int = when {
    level.intValue() > Level.INFO.intValue() -> Log.WARN
    level.intValue() == Level.INFO.intValue() -> Log.INFO
    else -> Log.DEBUG
  }

  /**
   * A name found in AndroidLogTags.knownLoggers wins; otherwise the logger name is cut to its
   * first 23 characters.
   */
  private fun logTag(loggerName: String): String =
      AndroidLogTags.knownLoggers[loggerName] ?: loggerName.take(23)

  // Logs line by line, splitting lines longer than the Android log entry limit
  private fun logMessage(tag: String, priority: Int, message: String) {
    var i = 0
    val length = message.length
    while (i < length) {
      var newline = message.indexOf('\n', i)
      newline = if (newline != -1) newline else length
      do {
        // Example: a 9000-char line prints ranges 0–4000, 4000–8000 and 8000–9000, then i++ steps
        // past the newline.
        val end = minOf(newline, i + MAX_LOG_LENGTH)
        Log.println(priority, tag, message.substring(i, end))
        i = end
      } while (i < newline)
      i++
    }
  }

  override fun flush() {}

  override fun close() {}
}
