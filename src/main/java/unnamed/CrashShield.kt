package unnamed

import java.util.Collections
import java.util.WeakHashMap

/**
 * Keeps a failing part of the analytics code from crashing the app: an object or class that threw
 * is marked, and callers skip marked ones from then on.
 */
object CrashShield {
    @JvmField
    var enabled = false

    /** Marked objects and classes, held weakly. The other set names are this same set. */
    @JvmField
    val crashingObjects: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))
    @JvmField
    val crashedObjects = crashingObjects
    @JvmField
    val crashedClasses = crashingObjects
    @JvmField
    val pendingReports = crashingObjects

    @JvmStatic
    fun isObjectCrashing(o: Any): Boolean = o in crashingObjects

    /** Swallows [t]; while the shield is on, [o] is marked. */
    @JvmStatic
    fun handleThrowable(o: Any, t: Throwable?) {
        if (enabled) crashingObjects.add(o)
    }

    @JvmStatic
    fun reportCrash(o: Any, t: Throwable?) = handleThrowable(o, t)
}
