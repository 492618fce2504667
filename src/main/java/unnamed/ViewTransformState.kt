package unnamed

/**
 * Mutable set of transform-related properties.
 */
class ViewTransformState(
    var scaleX: Float = 1f,
    var scaleY: Float = 1f,
    var translationX: Float = 0f,
    var translationY: Float = 0f,
    var rotation: Float = 0f,
    var alpha: Float = 0f,
    var pivotX: Float = 0f,
    var elevation: Float = 8f,
    var timestamp: Long = TransformDefaults.initialValue
)
