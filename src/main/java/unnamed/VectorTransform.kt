package unnamed

import androidx.compose.ui.Modifier

/**
 * Each method takes a Modifier and returns the Modifier to use afterwards.
 */
interface VectorTransform {
    fun scale(value: Modifier, image: Float): Modifier
    fun applyFling(modifier: Modifier, p: FlingSpec.Params): Modifier
}
