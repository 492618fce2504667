package unnamed

/** Told the new display rotation (a Surface.ROTATION_* value). */
fun interface RotationListener {
    fun onRotationChanged(rotation: Int)
}

/**
 * The display rotation last read from the orientation sensor (-1 until the first reading), and who
 * wants to hear when it changes. OrientationListener keeps it up to date.
 */
class RotationTracker {
    @Volatile
    var rotation: Int = -1

    val lock = Any()

    /** Registered listeners by owner; read under [lock]. */
    val listeners = LinkedHashMap<Any, RotationListener>()
}
