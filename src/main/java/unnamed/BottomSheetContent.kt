/*
 * Composes the body of a bottom sheet as one column layout node. Its modifier pads by the window
 * insets that the content lambda returns, then applies two graphics-layer blocks: one driven by
 * the offset animatable and one by the sheet state. Inside the node, an optional drag handle is
 * shown first in a container, with collapse, dismiss and expand descriptions. The column content
 * comes after it. The node must be opened and closed in a fixed order, and its policy, locals, key
 * hash and modifier are written between those two calls.
 */
package unnamed

import androidx.compose.foundation.layout.b
import androidx.compose.ui.node.LayoutNode
import com.daltarel.freepik.R
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.SheetState
import androidx.compose.ui.Modifier

class BottomSheetContent(
    @JvmField val content: Function2<Composer, Int, WindowInsets>,
    @JvmField val offset: Animatable<Float, AnimationVector1D>,
    @JvmField val sheetState: SheetState,
    @JvmField val dragHandle: Function2<Composer, Int, Unit>?,
    @JvmField val scopeRef: ColumnContent,
    @JvmField val onDismiss: Function0<Unit>,
    @JvmField val scope: CoroutineScope,
    @JvmField val showDragHandle: Boolean
) : Function2<Any?, Any?, Any?> {

    override fun invoke(rawComposer: Any?, rawChanged: Any?): Any? {
        val composer = rawComposer as Composer
        val changed = (rawChanged as Number).toInt()
        // The low bits of changed decide whether the body must run; when it need not, the else
        // branch skips to the group end and the previous output stays.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // content is invoked only to obtain the insets that windowInsetsPadding applies to the
            // modifier.
            val insetsModifier = WindowInsetsPadding.windowInsetsPadding(
                b.d(Modifier.Companion, 1.0f),
                content.invoke(composer, 0)
            )
            val offset = this.offset
            val offsetChanged = composer.changedInstance(offset)
            // The offset layer block is cached in the composer slot and rebuilt only when the
            // offset instance changes or nothing was remembered, so recompositions reuse the same
            // block.
            var layerBlock = composer.rememberedValue()
            if (offsetChanged || layerBlock === Composer.Companion.Empty) {
                layerBlock = AnimatableLayerBlock(offset, 19.toByte())
                composer.updateRememberedValue(layerBlock)
            }
            val sheetState = this.sheetState
            // The offset layer wraps the inset-padded modifier first, and the sheet-state layer is
            // chained on top of it.
            val sheetModifier = GraphicsLayer.graphicsLayer(
                GraphicsLayer.graphicsLayer(insetsModifier, layerBlock as Function1<Any?, Unit>),
                SheetStateLayerBlock(sheetState, 20.toByte())
            )
            val measurePolicy = ColumnMeasurePolicy.columnMeasurePolicy(
                Arrangement.Top,
                Alignment.Companion.Start,
                composer,
                0
            )
            // The key hash and local map are captured before the node is started so they can be
            // written into it below.
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = ComposedModifier.materializeModifier(composer, sheetModifier)
            // A missing applier is reported before any node is created.
            if (composer.applier == null) {
                Composables.invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is created; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(LayoutNode.b0)
            } else {
                composer.useNode()
            }
            Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, measurePolicy)
            Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, localMap)
            // The key hash is written only when inserting or when the remembered value differs
            // from it, which skips redundant updates.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                CompositeKeyHash.update(
                    compositeKeyHash,
                    composer,
                    compositeKeyHash,
                    ComposeUiNode.Companion.SetCompositeKeyHash
                )
            }
            Updater.set(composer, ComposeUiNode.Companion.SetModifier, materializedModifier)
            // The two replace groups have distinct keys, so toggling between having a drag handle
            // and not having one replaces that part of the tree instead of mismatching slots.
            val dragHandle = this.dragHandle
            if (dragHandle != null) {
                composer.startReplaceGroup(1352934765)
                // All three descriptions are resolved on every pass that has a handle and are
                // passed to BottomSheetSlot with the sheet state, dismiss callback, scope and
                // showDragHandle flag.
                val collapseDescription = StringResources.getString(composer, R.string.m3c_bottom_sheet_collapse_description)
                val dismissDescription = StringResources.getString(composer, R.string.m3c_bottom_sheet_dismiss_description)
                val expandDescription = StringResources.getString(composer, R.string.m3c_bottom_sheet_expand_description)
                DragHandleContainer.show(
                    ComposableLambdas.rememberComposableLambda(
                        2000500644,
                        BottomSheetSlot(
                            sheetState,
                            onDismiss,
                            scope,
                            showDragHandle,
                            dismissDescription,
                            expandDescription,
                            collapseDescription,
                            dragHandle
                        ),
                        composer
                    ),
                    composer,
                    54
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1356009965)
                composer.endReplaceGroup()
            }
            // The column content is emitted after the drag handle, so with top arrangement it is
            // laid out below the handle.
            scopeRef.invoke(ColumnScopeInstance, composer, 6)
            // This closes the node opened by startReusableNode; the two calls must stay paired or
            // the composer's node stack breaks.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        // Unit is returned because the generic function type requires a value.
        return Unit
    }
}
