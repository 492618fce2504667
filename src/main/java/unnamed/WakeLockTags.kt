package unnamed

import android.os.PowerManager

import java.util.WeakHashMap

/**
 * WeakHashMap is not synchronized; callers on several threads must lock around it.
 */
object WakeLockTags {
    // Wake lock tags, weakly keyed by lock
    val tags = WeakHashMap<PowerManager.WakeLock, String>()
}
