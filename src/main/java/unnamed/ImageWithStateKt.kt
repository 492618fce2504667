/*
 * Composables that set up remembered state for an image. RememberedImage keeps a nullable
 * observable string state and an event holder across recompositions, and composes
 * RememberedImageContent with a value derived from that holder provided. rememberState creates one
 * holder per discriminant and runs its effect.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
public fun RememberedImage(
    painter: StateFlowBuilder,
    contentDescription: ComposableLambdaWrapper,
    modifier: Modifier,
) {
    // The identity transform is a fixed key, so the remembered holder is kept for the composable's
    // lifetime.
    val transform: Modifier = MatrixUtils.identity
    val state: MutableValueState = remember { ObservableState<String?>(null, FileStorageKt.INSTANCE) }
    val holder: EventStateHolder = rememberState(transform)
    ProvidedValueHelper.provideValue(contentDescription.derive(holder)) {
        RememberedImageContent(painter, state, modifier, holder)
    }
}

@Composable
public fun rememberState(discriminant: Modifier): EventStateHolder {
    val holder: EventStateHolder =
        remember(discriminant) { EventStateHolder(discriminant) }
    HolderEffect(holder) { effectScope -> holder.onEffect(effectScope) }
    return holder
}
