/*
 * Implements a two-argument function whose first argument is a composer and whose second is a
 * changed-flags int; the byte given at construction picks the body. Body 0 emits a layout node
 * with a top-start box measure policy and runs the captured content inside it. Bodies 1 and 2 draw
 * text, taken either directly from the captured string or from a captured provider's label. Every
 * body skips to the group end when the composer reports that execution is not needed.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.ui.node.LayoutNode

class ComposeLambdaDispatcher3(
    private val capturedValues: Any?,
    private val _invoke: Byte,
) : Function2<Any?, Any?, Unit> {
    // Dispatches on [_invoke] to one of three composable bodies.
    override fun invoke(
        a: Any?,
        b: Any?,
    ): Unit {
        when (_invoke.toInt()) {
            0 -> {
                val composer = a as MediaController
                val changed = (b as Number).toInt()
                // The low bit of changed, and whether its low two bits differ from 2, decide
                // whether the body runs; for example changed = 2 passes false as the second
                // argument.
                if (composer.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    @Suppress("UNCHECKED_CAST")
                    val content = capturedValues as Function2<Any?, Any?, Any?>
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.Defaults.topStart, false)
                    val keyHash = composer.currentKeyHash()
                    val localMap = composer.currentLocalMap()
                    val modifier = ModifierMaterializer.materialize(composer, Modifier)
                    // A missing applier is reported and then ends in a NullPointerException, so no
                    // node is started.
                    if (composer.applier() == null) {
                        ComposerErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    // A fresh node is created only while inserting; otherwise the existing node is
                    // reused.
                    if (composer.isInserting()) {
                        composer.createNode(LayoutNode.b0)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, UiNode.Setters.measurePolicy, measurePolicy)
                    NodeUpdater.set(composer, UiNode.Setters.localMap, localMap)
                    // The key hash is written only when inserting or when it differs from the
                    // remembered value.
                    if (composer.isInserting() || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, UiNode.Setters.keyHash)
                    }
                    NodeUpdater.set(composer, UiNode.Setters.modifier, modifier)
                    // Content runs between the node start and endNode, so whatever it emits is
                    // attached under this node.
                    content.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val composer = a as MediaController
                val changed = (b as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Only the captured string varies; the remaining arguments are fixed for this
                    // call.
                    TextRenderer.text(
                        capturedValues as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val composer = a as MediaController
                val changed = (b as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The text is read from the captured provider on every execution, so a changed
                    // label shows on the next pass.
                    TextRenderer.text(
                        (capturedValues as TextProvider).label().text(), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
