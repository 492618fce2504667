package unnamed

/**
 * Checks whether a model option is available by querying [AiToolRepository].
 */
class PermissionChecker(
    val source: AiToolRepository,
) {
    /**
     * Returns `true` if the model option identified by [level] and [name]
     * is available. Returns `false` if the check fails.
     */
    suspend fun checkAvailable(
        level: QualityItem.QualityLevel,
        name: String,
    ): Boolean =
        when (val check = source.checkAvailability(level, name)) {
            is Result2.Success -> check.value
            is Result2.Failure -> false
        }
}
