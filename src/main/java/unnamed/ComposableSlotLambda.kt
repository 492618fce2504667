/*
 * Acts as a two-argument composable function whose branch is picked by variant. Values 0 and 1
 * treat content as a slot lambda and emit one UI node with a top-start, non-propagating box
 * measure policy, composing the slot inside it. Any other value treats content as an ActionState
 * and renders an ActionButton with a click handler remembered per state. Both branches call
 * skipToGroupEnd when composer.o returns false.
 */
package unnamed

import androidx.compose.ui.Modifier

class ComposableSlotLambda(val content: Any, val variant: Byte) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        when (variant.toInt()) {
            // Slot content laid out inside a box node
            0, 1 -> {
                val composer = p1
                // The low bits of p2 are passed to composer.o; on false, nothing is emitted and
                // the group is skipped.
                if (composer.o(p2 and 1, p2 and 3 != 2)) {
                    val slot = content as (Composer, Int) -> Unit
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = composer.materializeModifier(Modifier)
                    // A node is only emitted when the composer has an applier; invalidApplier is
                    // called otherwise.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // While inserting, a fresh node is built; on recomposition, the existing node
                    // is reused.
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    // Properties are pushed onto the node after it is created or reused and before
                    // the slot composes its children.
                    Updater(composer).run {
                        set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                        set(modifier, ComposeUiNode.SetModifier)
                    }
                    // Calling the slot between node start and endNode makes its output the box's
                    // children.
                    slot.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val composer = p1
                val state = content as ActionState
                if (composer.o(p2 and 1, p2 and 3 != 2)) {
                    // Click handler remembered per state
                    val changed = composer.changed(state)
                    var onClick = composer.rememberedValue()
                    // A new ActionLambda is built only when the state changed or nothing was
                    // remembered yet, so the same instance survives other recompositions.
                    if (changed || onClick == Composer.Empty) {
                        onClick = ActionLambda(state, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    ActionButton.render(
                        onClick as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        ComposableLambdas.buttonContent,
                        composer,
                        1572864,
                        62
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
