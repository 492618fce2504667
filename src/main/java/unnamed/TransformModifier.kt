/*
 * Declares Modifier extensions for fraction-based animated transforms and for horizontal-alignment
 * transforms.
 */
package unnamed

import androidx.compose.ui.Modifier

interface TransformModifier {

  fun Modifier.applyAnimatedTransform(
    fraction: Float,
    postTranslation: Boolean
  ): Modifier

  fun Modifier.applyTransformation(
    compass: LayoutAlignment.Horizontal
  ): Modifier
}
