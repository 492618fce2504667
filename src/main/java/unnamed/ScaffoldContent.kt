/*
 * Emits a single Compose layout node with a fixed size and horizontal alignment, then composes
 * content inside it as its children. When recomposition can be skipped, it jumps straight to the
 * group's end instead.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode

/**
 * Emits a single layout node with a fixed modifier and renders [content] inside it.
 */
internal class ScaffoldContent : Function2<UiComposer, Int, Unit> {
    /**
     * The body content
     */
    val content: Function2<UiComposer, Int, Unit>

    constructor(content: Function2<UiComposer, Int, Unit>) : super() {
        this.content = content
    }

    override fun invoke(composer: UiComposer, changed: Int) {
        // Passes the low two bits of changed to shouldExecute; if it declines, skipToGroupEnd
        // skips the whole body.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val modifier = UiModifier.withSize(LayoutDefaults.size).then(
                AlignModifier(UiAlignment.horizontal)
            )
            val measurePolicy = boxMeasurePolicy(UiAlignment.start, false)
            val keyHash = composer.compoundKeyHash()
            val localMap = composer.localMap()
            val materialized = materialize(composer, modifier)
            if (composer.applier() == null) {
                invalidApplier()
            }
            composer.startNode()
            // Creates a new node only while inserting; on recomposition it reuses the existing
            // node.
            if (composer.inserting()) {
                composer.createNode(LayoutNode.b0)
            } else {
                composer.useNode()
            }
            updateNode(composer, UiNode.setMeasurePolicy, measurePolicy)
            updateNode(composer, UiNode.setLocalMap, localMap)
            // Writes the key hash only on first insertion or when the remembered value differs.
            if (composer.inserting() || composer.rememberedValue() != keyHash) {
                updateKeyHash(keyHash, composer, keyHash, UiNode.setKeyHash)
            }
            updateNode(composer, UiNode.setModifier, materialized)
            // Runs between startNode and endNode, so the nodes it emits become children of this
            // one.
            content.invoke(composer, 0)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
