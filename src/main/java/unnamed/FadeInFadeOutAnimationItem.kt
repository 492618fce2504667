/*
 * Pairs a key of any type with a CoroutineScopeRef transition.
 */
package unnamed

internal data class FadeInFadeOutAnimationItem<T>(
    val key: T,
    val transition: CoroutineScopeRef
)
