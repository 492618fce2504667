package unnamed

/**
 * Moves the animatable to target, choosing an animation spec from the interaction or the current
 * value.
 */
class AnimateElevationJob(
    private val animatable: ValueSupplier4<ol3, FloatAnimationVector>,
    private val target: Float,
    private val enabled: Boolean,
    private val spacing: SpacingValue,
    private val interaction: InteractionEvent?,
) {

    /**
     * Runs the Job.
     *
     */
    suspend fun run() {
        // Return early if the target is the same as the current value
        if (ol3.c(animatable.currentState.value.a, target)) return

        // If not enabled, set the value directly without animation
        if (!enabled) {
            // When disabled, snap straight to the target so no animation runs.
            animatable.jumpTo(ol3(target))
            return
        }

        // Map the current value to a corresponding state event, if it matches one
        val stateEvent = when {
            // Only exact matches of the current value pick an event; any other value yields null.
            ol3.c(animatable.currentState.value.a, 0f) -> {
                LoraStateEvent.Elapsed(0L)
            }

            ol3.c(animatable.currentState.value.a, spacing.value) -> {
                EmptyInteractionEventImpl()
            }

            ol3.c(animatable.currentState.value.a, 0f) -> {
                NoOpDelegate()
            }

            else -> null
        }

        // Choose animation spec based on interaction or derived state event
        val spec = when (interaction) {
            is LoraStateEvent.Elapsed, is ActiveInteraction, is EmptyInteractionEventImpl, is NoOpDelegate -> {
                // Any known interaction uses the short linear spec whatever the current value.
                AnimationSpecs.shortLinearSpec
            }

            // Without an interaction, the spec follows where the value currently sits; an
            // unmatched value gets no spec and jumps.
            null -> when (stateEvent) {
                is LoraStateEvent.Elapsed, is ActiveInteraction -> {
                    AnimationSpecs.longEasedSpec
                }

                is EmptyInteractionEventImpl -> {
                    AnimationSpecs.shortEasedSpec
                }

                is NoOpDelegate -> {
                    AnimationSpecs.longEasedSpec
                }

                else -> null
            }

            else -> null
        }

        // Animate to target value if an animation spec exists, otherwise set directly
        when (spec) {
            // If no spec provided, jump to target without animation
            null -> animatable.jumpTo(ol3(target))

            // Animate to the target value using the chosen spec
            else -> animatable.animateTo(ol3(target), spec)
        }
    }
}
