package unnamed

/** The viewer's progress in a video; percent is a fraction from 0.0 to 1.0. */
data class UserProgress(
    val seconds: Int,
    val percent: Double,
    val completed: Boolean,
    val updatedAt: String?,
)
