/*
 * Turns a ShapeToken into a concrete outline shape from the ShapeScheme supplied through
 * LocalIconTokens, so the result follows whatever scheme the surrounding composition provides.
 * Most tokens pick a scheme slot directly. Five derive a variant by flattening some corners of a
 * slot, and two return fixed shapes that ignore the scheme.
 */
package unnamed

import androidx.compose.runtime.Composable

internal object IconMapper {

    val LocalIconTokens: ComposerCompanion<ShapeScheme> = ComposerCompanion(ValueHolder4(6), 1)

    @Composable
    fun resolveIcon(token: ShapeToken): OutlineCreator {
        val shapes = LocalIconTokens.current
        return when (token) {
            ShapeToken.COLORED -> shapes.extraLarge
            ShapeToken.BOLD -> shapes.large
            ShapeToken.ROUNDED -> shapes.largeIncreased
            ShapeToken.SHARP -> withDefaultPadding(shapes.large)
            ShapeToken.OUTLINED -> shapes.extraSmall
            ShapeToken.OUTLINED_ROUNDED -> withDefaultPadding(shapes.extraSmall)
            ShapeToken.OUTLINED_SHARP -> CornerShapes.DEFAULT
            ShapeToken.FILLED -> shapes.medium
            // Flattens the first and fourth corner arguments of the medium slot and passes null
            // for the other two.
            ShapeToken.FILLED_ROUNDED -> CornerShape.copyCorners(shapes.medium, CornerSizes.flat, null, null, CornerSizes.flat, 6)
            ShapeToken.FILLED_SHARP -> shapes.extraExtraLarge
            // The mirror of FILLED_ROUNDED: this flattens the second and third corner arguments
            // instead.
            ShapeToken.AUTO_BOLD -> CornerShape.copyCorners(shapes.medium, null, CornerSizes.flat, CornerSizes.flat, null, 9)
            ShapeToken.FILLED_PADDED -> withDefaultPadding(shapes.medium)
            ShapeToken.LIGHT -> shapes.small
            ShapeToken.BORDERED -> RectangleShapes.rectangle
            ShapeToken.ROUNDED_INCREASED -> shapes.extralargeIncreased
        }
    }

    // The last argument marks which corners keep the base shape's size.
    fun withDefaultPadding(shape: CornerShape): CornerShape =
        CornerShape.copyCorners(shape, null, null, CornerSizes.flat, CornerSizes.flat, 3)
}
