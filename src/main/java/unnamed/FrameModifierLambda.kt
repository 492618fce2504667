/*
 * Copies the transform fields of a FrameValues onto a layer given as UiEvent2, treating NaN as
 * "not set" so that only set fields are written. Pivot and scale are written as pairs: if either
 * half is set, the unset half takes its default, so an unset pivot half becomes 0.5.
 */
package unnamed

class FrameModifierLambda(private val frame: FrameValues) :
    (UiEvent2) -> Unit {
    override fun invoke(layer: UiEvent2) {
        if (!frame.pivotX.isNaN() || !frame.pivotY.isNaN()) {
            layer.setTransformOrigin(
                TransformPacking.packFloatPair(
                    if (frame.pivotX.isNaN()) 0.5f else frame.pivotX,
                    if (frame.pivotY.isNaN()) 0.5f else frame.pivotY,
                ),
            )
        }
        if (!frame.rotationX.isNaN()) {
            layer.setRotationX(frame.rotationX)
        }
        if (!frame.rotationY.isNaN()) {
            layer.setRotationY(frame.rotationY)
        }
        if (!frame.rotationZ.isNaN()) {
            layer.setRotationZ(frame.rotationZ)
        }
        if (!frame.translationX.isNaN()) {
            layer.setTranslationX(frame.translationX)
        }
        if (!frame.translationY.isNaN()) {
            layer.setTranslationY(frame.translationY)
        }
        if (!frame.translationZ.isNaN()) {
            // translationZ is applied as shadow elevation, not as a translation.
            layer.setShadowElevation(frame.translationZ)
        }
        if (!frame.scaleX.isNaN() || !frame.scaleY.isNaN()) {
            // An unset scale half defaults to 1, so scaleX 2 with NaN scaleY gives (2, 1).
            layer.setScaleX(if (frame.scaleX.isNaN()) 1f else frame.scaleX)
            layer.setScaleY(if (frame.scaleY.isNaN()) 1f else frame.scaleY)
        }
        if (!frame.alpha.isNaN()) {
            layer.setAlpha(frame.alpha)
        }
    }
}
