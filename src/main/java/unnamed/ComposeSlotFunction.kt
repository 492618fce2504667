/*
 * Adapts a three-argument content lambda into a two-argument call taking a Composer and an int of
 * flags, with the type byte choosing one of three bodies. Type 0 emits a layout node that uses a
 * top-start box measure policy. It sets the node's measure policy, local map, composite key hash
 * and modifier, then runs the content with the ContentScope argument inside that node. Type 1
 * passes an ArrayList argument with flags 0, and every other type passes a ContentState with flags
 * 6. In every branch the composer skips to the end of the group when shouldExecute returns false.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode
import java.util.ArrayList

class ComposeSlotFunction(
    @JvmField
    val content: Function3<Any?, Any?, Any?, Any?>,
    @JvmField
    val argument: Any?,
    @JvmField
    val type: Byte
) : Function2<Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        when (type.toInt()) {
            0 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()

                // Bit 0 of the flags is passed as it stands, and the second argument is false only
                // when the low two bits equal 2.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val slot = content as LinedEditableValue
                    val scope = argument as ContentScope
                    val measurePolicy = BoxPolicies.measurePolicy(
                        Alignments.Companion.topStart,
                        false
                    )
                    val keyHash = composer.compoundKeyHash()
                    val localMap = composer.currentLocalMap()
                    val modifier = ModifierMaterializer.materialize(composer, UiModifier.Companion)

                    // The applier is checked before any node is started, so invalidApplier runs
                    // before the composer is touched.
                    if (composer.applier() == null) {
                        DialogHostUtils.invalidApplier()
                    }
                    // A fresh node is created only while inserting; on recomposition useNode
                    // reuses the node already in the slot table.
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(LayoutNode.b0)
                    } else {
                        composer.useNode()
                    }

                    ComposerSetters.set(
                        composer, ComposeNode.Companion.setMeasurePolicy, measurePolicy
                    )
                    ComposerSetters.set(
                        composer, ComposeNode.Companion.setLocalMap, localMap
                    )
                    // The composite key hash is rewritten only on insertion or when the remembered
                    // hash differs, which avoids a redundant update on each recomposition.
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        CompositeKeys.update(keyHash, composer, keyHash, ComposeNode.Companion.setCompositeKeyHash)
                    }
                    ComposerSetters.set(
                        composer, ComposeNode.Companion.setModifier, modifier
                    )

                    // Content runs between starting the node and endNode, so whatever it emits
                    // becomes a child of this node.
                    slot.invoke(scope, composer, 6)

                    // This must pair with startReusableNode on every executed path, or the
                    // composer's node stack falls out of step.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()

                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    (content as LinedEditableValue).invoke(
                        argument as ArrayList<*>,
                        composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()

                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    content.invoke(argument as ContentState, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

}
