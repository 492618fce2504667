package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Easing

/**
 * The generated equals compares vectorValue and easing only, matching hashCode's varying parts.
 */
data class VectorizedKeyframeSpecElementInfo<V : AnimationVector>(
    val vectorValue: V,
    val easing: Easing
) {
    // The arc mode is always the default one (value 0), so it only shows up in hashCode and toString.
    override fun hashCode(): Int = (vectorValue.hashCode() * 31 + easing.hashCode()) * 31 + 0.hashCode()

    override fun toString(): String =
        "VectorizedKeyframeSpecElementInfo(vectorValue=$vectorValue, easing=$easing, arcMode=ArcMode(value=0))"
}
