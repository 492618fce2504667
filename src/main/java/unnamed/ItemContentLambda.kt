/*
 * Composable body that, unless the composer lets it skip, wraps modifier in a bordered surface,
 * semantics and pointer input, then emits one layout node with a top-start box measure policy and
 * composes content inside it. Remembered slots are read in a fixed order on every run, so the
 * semantics lambda and pointer handler are created once and reused afterwards.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Density

class ItemContentLambda(
    @JvmField val modifier: Modifier,
    @JvmField val alignment: OutlineCreator,
    @JvmField val color: Long,
    @JvmField val width: Float,
    @JvmField val shape: BorderStrokeSpec,
    @JvmField val height: Float,
    @JvmField val content: ComposableLambdaWrapper
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // The second argument is false only when the low two bits equal 2, as with flags 2 or 6;
        // any other value passes true.
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
            val borderColor = SurfaceUtils.resolveColor(color, width, composer)
            // height is taken as dp and converted with the current density into the pixel width
            // given to the surface.
            val borderWidthPx = (composer.consume(UiLocals.density) as Density).dpToPx(height)
            val borderModifier = SurfaceUtils.applySurface(modifier, alignment, borderColor, shape, borderWidthPx)

            var semantics = composer.rememberedValue()
            if (semantics === Composer.Defaults.EMPTY) {
                semantics = LambdaGroup(5.toByte())
                composer.updateRememberedValue(semantics)
            }
            val clickModifier = SemanticsUtils.semantics(borderModifier, false, semantics as Function1<Any?, Unit>)
            var pointerHandler = composer.rememberedValue()
            if (pointerHandler === Composer.Defaults.EMPTY) {
                pointerHandler = EmptyPointerHandler.INSTANCE
                composer.updateRememberedValue(pointerHandler)
            }
            val finalModifier = PointerInputUtils.pointerInput(clickModifier, Unit, pointerHandler as PointerInputEventHandler)

            val columnMeasurePolicy = BoxUtils.measurePolicy(Alignments.presets.topStart, true)
            val density = composer.currentKeyHash()
            val layoutDirection = composer.currentLocalMap()
            val composedModifier = ModifierMaterializer.materialize(composer, finalModifier)

            // A missing applier throws before any node is started.
            if (composer.applier() == null) {
                ComposeUtilsKt.throwInvalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A new LayoutNode is created on first composition; recomposition reuses the existing
            // node.
            if (composer.inserting()) {
                composer.createNode(LayoutNode.b0)
            } else {
                composer.useNode()
            }

            NodeUpdater.set(composer, UiNode.Setters.measurePolicy, columnMeasurePolicy)
            NodeUpdater.set(composer, UiNode.Setters.localMap, layoutDirection)
            // The key hash is written on insertion or when it differs from the remembered one.
            if (composer.inserting() || composer.rememberedValue() != density) {
                CompositeKeyUpdater.updateKeyHash(density, composer, density, UiNode.Setters.keyHash)
            }
            NodeUpdater.set(composer, UiNode.Setters.modifier, composedModifier)

            content.invoke(composer, 0)

            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
