/*
 * Acts as a two-argument function whose behaviour is chosen by kind. Kind 0 wraps the two stored
 * functions in InnerLambda and hands that to LayoutState.Container. Kind 1 emits a node with a box
 * measure policy and runs the stored content with arg as its scope. Any other kind runs the stored
 * content with arg as an ItemScope. Every branch casts p1 to MediaController and p2 to int flags,
 * calls skipToGroupEnd when shouldExecute returns false, and returns Unit; a kind that doesn't
 * match the stored block and arg fails with a ClassCastException.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.ui.node.LayoutNode

// kind selects which of the merged lambda bodies runs
class ComposeLambda2(
    private val block: Function<*>,
    private val arg: Any?,
    private val kind: Byte,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind.toInt()) {
        0 -> {
            val composer = p1 as MediaController
            val changed = (p2 as Number).toInt()
            // The low bit of changed is passed as the first argument, and the second is false only
            // when the low two bits equal 2: changed = 6 gives 0 and false, while changed = 7
            // gives 1 and true.
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                @Suppress("UNCHECKED_CAST")
                val outerBlock = block as Function2<MediaController, Int, Unit>
                @Suppress("UNCHECKED_CAST")
                val innerBlock = arg as Function2<MediaController, Int, Unit>
                LayoutState.Container(
                    composableLambdaInstance(-459506658, InnerLambda(outerBlock, innerBlock), composer),
                    composer,
                    438,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            val composer = p1 as MediaController
            val changed = (p2 as Number).toInt()
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val content = block as ComposableLambdaWrapper
                val measurePolicy = BoxMeasurePolicy.of(BoxAlignment.Presets.standard, false)
                val compositeKeyHash = composer.compositeKeyHash()
                val density = composer.currentLocalMap()
                val subject = ModifierUtilsKt.materialize(
                    composer,
                    Modifier,
                )
                // throwInvalidApplier is called when there is no applier, before any node is
                // started.
                if (composer.applier() == null) {
                    ComposeUtilsKt.throwInvalidApplier()
                }
                composer.startReusableNode()
                // A new node is created only while inserting; otherwise the existing node is
                // reused.
                if (composer.inserting()) {
                    composer.createNode(LayoutNode.b0)
                } else {
                    composer.useNode()
                }
                Updater.update(composer, ComposeUiNode.Companion.setMeasurePolicy, measurePolicy)
                Updater.update(composer, ComposeUiNode.Companion.setLocalMap, density)
                // The hash is written only on insert or when the remembered value differs, so an
                // unchanged hash skips applyPair.
                if (composer.inserting() || composer.rememberedValue() != compositeKeyHash) {
                    HelperFunctions.applyPair(
                        compositeKeyHash,
                        composer,
                        compositeKeyHash,
                        ComposeUiNode.Companion.setCompositeKeyHash,
                    )
                }
                Updater.update(composer, ComposeUiNode.Companion.setModifier, subject)
                val boxScopeInstance = arg as BoxContentScope
                content.invoke(boxScopeInstance, composer, 6)
                // This closes the node opened by startReusableNode, so the two calls must stay
                // paired.
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            val composer = p1 as MediaController
            val changed = (p2 as Number).toInt()
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                @Suppress("UNCHECKED_CAST")
                val content = block as TriFunction<ItemScope, MediaController, Int, Unit>
                val lazyItemScopeInstance = arg as ItemScope
                content.invoke(lazyItemScopeInstance, composer, 6)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
