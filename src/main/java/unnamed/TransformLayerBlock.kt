/*
 * Computes the alpha, scale and transform origin of a graphics layer from optional animated values
 * and writes them to the layer scope. While the shared transform state is active, an enabled
 * override multiplies or replaces each base value, and the result is recorded back into the state.
 * Overridden scale values also feed a sample tracker, timed from the state's start mark.
 */
package unnamed

class TransformLayerBlock(
    private val mutableTransformState: StateValue,
    private val alpha: ValueHolder4<Float>?,
    private val scale: ValueHolder4<Float>?,
    private val transformOrigin: ValueHolder4<LayerOrigin>?,
) : Function1<UiEvent2, Unit> {
    override fun invoke(
        scope: UiEvent2,
    ) {
        val alphaTarget = mutableTransformState
        // A missing holder means fully opaque. A base of 0.5 with an active, enabled override of
        // 0.4 gives 0.2.
        val baseAlpha = alpha?.value ?: 1.0f
        val alphaOverrides = alphaTarget.overrides
        val resolvedAlpha =
            baseAlpha * (if (alphaTarget.isActive() && alphaOverrides.alphaOverrideEnabled.value) alphaOverrides.alphaOverride.floatValue else 1.0f)
        if (alphaTarget.isActive()) {
            alphaTarget.lastAlpha = (resolvedAlpha)
        }
        scope.setAlpha(resolvedAlpha)

        val scaleTarget = mutableTransformState
        val baseScale = scale?.value ?: 1.0f
        val scaleOverrides = scaleTarget.overrides
        val scaleOverridden = scaleTarget.isActive() && scaleOverrides.scaleOverrideEnabled.value
        val resolvedZoom =
            baseScale * (if (scaleOverridden) scaleOverrides.scaleOverride.floatValue else 1.0f)
        if (scaleTarget.isActive()) {
            scaleTarget.lastScale = resolvedZoom
            if (scaleOverridden) scaleOverrides.scaleOverride.floatValue
            if (scaleOverridden) {
                // The tracker is created on the first overridden frame and kept in the state for
                // later samples.
                val tracker = scaleTarget.scaleTracker ?: SampleTracker(false).also { scaleTarget.scaleTracker = it }
                val state = StateHolder3.state
                val startMark = scaleTarget.startMark
                val now = NanoClock.elapsedNanos()
                // An infinite start mark yields the negated infinite duration, otherwise the saturated difference.
                tracker.addSample(
                    resolvedZoom,
                    Duration2.toMillisRaw(if ((1L or (startMark - 1L)) == Long.MAX_VALUE) Duration2.negateRaw(TimeMarkMath.infiniteDuration(startMark)) else TimeMarkMath.saturatingDiff(now, startMark))
                )
            }
        }
        scope.setScaleX(resolvedZoom)
        scope.setScaleY(resolvedZoom)

        val originTarget = mutableTransformState
        // Without an origin value the layer pivots on its center. An active, enabled override
        // replaces the base instead of multiplying it.
        val baseOrigin = transformOrigin?.value?.packed ?: LayerOrigin.center
        val originOverrides = originTarget.overrides
        val resolvedOrigin = if (originTarget.isActive() && originOverrides.transformOriginOverrideEnabled.value) {
            (originOverrides.transformOriginOverride.value as LayerOrigin).packed
        } else baseOrigin
        if (originTarget.isActive()) {
            originTarget.lastTransformOrigin = (resolvedOrigin)
        }
        scope.setTransformOrigin(resolvedOrigin)
    }
}
