/*
 * Exposes a shared ModifierLocalsMapKey2 for TransitionConfig values, built with
 * TransitionDefault(27).
 */
package unnamed

val defaultTransitionSpec: ModifierLocalsMapKey2<TransitionConfig> =
    ModifierLocalsMapKey2(TransitionDefault(27), 0)
