/*
 * Builds and holds constraint trackers, all from the application context and one dispatcher
 * provider. Two ReceiverTracker instances differ only in their integer argument, 0 for primary and
 * 1 for secondary. A ContextTracker is always created. A LegacyTracker is created only below
 * Android P; otherwise that field is null.
 */
package unnamed

import android.content.Context
import android.os.Build
import java.util.Objects

class StorageProvider(context: Context, dispatchers: DispatcherProvider2) {
  val context: Context
  val primaryTracker: ConstraintTracker<Boolean>
  val contextTracker: ContextTracker
  /**
   * Null on API 28 and above.
   */
  val legacyTracker: LegacyTracker?
  val secondaryTracker: ConstraintTracker<Boolean>
  init {
    val primary = ReceiverTracker(
      Objects.requireNonNull(context.getApplicationContext()),
      dispatchers,
      0
    )
    val contextSource = ContextTracker(Objects.requireNonNull(context.getApplicationContext()), dispatchers)
    val legacy: LegacyTracker?
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      val applicationContext = context.getApplicationContext()
      val tag = legacyTrackerTag
      legacy = LegacyTracker(
        applicationContext,
        dispatchers
      )
    } else {
      legacy = null
    }
    val secondary = ReceiverTracker(
      Objects.requireNonNull(context.getApplicationContext()),
      dispatchers,
      1
    )
    // Keeps the context as passed, while every tracker received the application context.
    this.context = context
    this.primaryTracker = primary
    this.contextTracker = contextSource
    this.legacyTracker = legacy
    this.secondaryTracker = secondary
  }
}
