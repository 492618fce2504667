/*
 * Runs a float animation step in a timing context and picks an animation holder based on how the
 * converted target compares with the start value. process reduces the runAnimation pair to a
 * single float, and animateTo returns the second component of the chosen holder's result.
 */
package unnamed

import kotlin.math.abs
import kotlinx.coroutines.withContext

internal class FloatAnimationController(
    val scope: ViewBindings,
    val floatSpec: ValueProvider6<Float>,
    val velocityDecay: SpringSpec2
) : FrameTransformer {
    val mutatorPriority = TimingSupport.defaultContext

    override fun equals(other: Any?): Boolean {
        if (other !is FloatAnimationController) return false

        // scope is compared by identity, while the two specs use equals.
        return other.velocityDecay == velocityDecay &&
            other.floatSpec == floatSpec && other.scope === scope
    }

    override fun hashCode(): Int {
        var result = velocityDecay.hashCode()
        result = 31 * result + floatSpec.hashCode()
        result = 31 * result + scope.hashCode()
        return result
    }

    /**
     * Example: a pair of (0, v) yields 0; any other first value yields the value of the second
     * component.
     */
    override suspend fun process(bda: FloatScaler, f: Float, g: Function1<Float, Unit>): Float {
        val (finalValue, finalVelocity) = runAnimation(bda, f, g)
        return if (finalValue != 0f) finalVelocity.getValue() else 0f
    }

    /**
     * Calls animationStep in mutatorPriority, then calls g with 0 once the step has returned.
     */
    suspend fun runAnimation(
        bda: FloatScaler,
        f: Float,
        g: Function1<Float, Unit>
    ) = withContext(mutatorPriority) {
            animationStep(this@FloatAnimationController, f, g, bda)
        }.also { g(0f) }

    suspend fun animateTo(
        bda: FloatScaler,
        start: Float,
        target: Float,
        config: AnimationConfig
    ): Any {
        // Nothing to animate when either value is zero
        if (abs(start) == 0f || abs(target) == 0f) {
            return GraphicsHelpers.createFloatSpec(start, target, 28)
        }

        val floatAnimationSpec = floatSpec.get()
        val normalizedTarget = (floatAnimationSpec.convert(
            FloatAnimationVector(0f),
            FloatAnimationVector(target)
        ) as FloatAnimationVector).value

        // Example: a converted target of -5 with start 2 gives 5 >= 2, so the floatSpec holder is
        // used; otherwise the velocityDecay holder is used.
        val combinedConfig = if (abs(normalizedTarget) >= abs(start)) {
            CacheManager(floatSpec, (7).toByte())
        } else {
            SwitchableHolder(velocityDecay, (6).toByte())
        }

        return (combinedConfig.animate(bda, start, target, config) as ResultPair).second
    }
}
