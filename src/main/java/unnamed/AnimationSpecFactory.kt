/*
 * Builds a Modifier from three animation specs for scaleX, scaleY and alpha. The companion's
 * default passes a 400f-stiffness keyframe spec for each, and only the scaleY spec gets a
 * visibility threshold.
 */
package unnamed

import androidx.compose.ui.Modifier

fun interface AnimationSpecFactory {
	companion object {
		fun createDefaultAnimation(factory: AnimationSpecFactory): Modifier {
			return factory.createAnimation(
				AnimationSpecs.createKeyframeSpec(stiffness = 400f),
				AnimationSpecs.createKeyframeSpec(stiffness = 400f, visibilityThreshold = PackedIntPair(4294967297L)),
				AnimationSpecs.createKeyframeSpec(stiffness = 400f)
			)
		}
	}

	fun createAnimation(
		scaleXSpec: AnimationSpec,
		scaleYSpec: AnimationSpec,
		alphaSpec: AnimationSpec
	): Modifier
}
