package unnamed

/** Why a picked image does not meet a model's reference constraints (ValidateImageReference's answer; null = it does). */
sealed class ImageValidationResult {
    object Unreadable : ImageValidationResult()
    data class TooSmall(val width: Int, val height: Int, val minWidth: Int?, val minHeight: Int?) : ImageValidationResult()
    data class TooLarge(val width: Int, val height: Int, val maxWidth: Int?, val maxHeight: Int?) : ImageValidationResult()
    data class AspectRatioMismatch(val ratio: Double, val minRatio: Double?, val maxRatio: Double?) : ImageValidationResult()
    data class UnsupportedFormat(val format: String, val allowed: List<String>) : ImageValidationResult()
    data class FileTooLarge(val size: Long, val maxSize: Long) : ImageValidationResult()
}
