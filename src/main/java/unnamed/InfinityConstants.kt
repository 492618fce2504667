/*
 * Defines shared animation vectors of one to four dimensions whose components are all positive or
 * all negative float infinity. It also adds a helper that builds a float Animatable with a fixed
 * visibility threshold.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector3D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.VectorConverter

/**
 * Positive infinity in one, two, three and four components, matching AnimationVector1D through
 * AnimationVector4D.
 */
val POSITIVE_INFINITY_DP = AnimationVector1D(Float.POSITIVE_INFINITY)

val POSITIVE_INFINITY_DP_SIZE = AnimationVector2D(
    Float.POSITIVE_INFINITY,
    Float.POSITIVE_INFINITY
)

val POSITIVE_INFINITY_DP_CUBE = AnimationVector3D(
    Float.POSITIVE_INFINITY,
    Float.POSITIVE_INFINITY,
    Float.POSITIVE_INFINITY
)

val POSITIVE_INFINITY_DP_RECT = AnimationVector4D(
    Float.POSITIVE_INFINITY,
    Float.POSITIVE_INFINITY,
    Float.POSITIVE_INFINITY,
    Float.POSITIVE_INFINITY
)

/**
 * The negative counterparts, with the same dimension counts as the positive set above.
 */
val NEGATIVE_INFINITY_DP = AnimationVector1D(Float.NEGATIVE_INFINITY)

val NEGATIVE_INFINITY_DP_SIZE = AnimationVector2D(
    Float.NEGATIVE_INFINITY,
    Float.NEGATIVE_INFINITY
)

val NEGATIVE_INFINITY_DP_CUBE = AnimationVector3D(
    Float.NEGATIVE_INFINITY,
    Float.NEGATIVE_INFINITY,
    Float.NEGATIVE_INFINITY
)

val NEGATIVE_INFINITY_DP_RECT = AnimationVector4D(
    Float.NEGATIVE_INFINITY,
    Float.NEGATIVE_INFINITY,
    Float.NEGATIVE_INFINITY,
    Float.NEGATIVE_INFINITY
)

/** Creates a float [Animatable] with a visibility threshold of 0.01. */
fun highlyDampedFloatSpring(targetValue: Float) = Animatable(targetValue, Float.VectorConverter, 0.01f)
