/*
 * Composes a header at a fixed, finite expanded height. It checks the height, derives a background
 * color from the state's color sextet and animates it. It then emits a box layout node whose
 * modifier chain draws that color behind the content and adds semantics and a pointer handler.
 * HeaderLayout is placed inside the box, with the row content hosted in a nested row node. Each
 * lambda and provider passed down is cached in the composer's remembered slots and is rebuilt only
 * when its inputs change. The restart scope gets a lambda that reruns this call with the same
 * state.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.node.LayoutNode

/**
 * Header content laid out at a finite expanded height, with a background color animated
 * from the state's colors and its row content hosted in a box.
 */
class ExpandableHeightContent : OnEventListener {

    // * [OnEventListener]
    override fun onEvent(
        state: ExpandableHeightState,
        parentComposer: UiComposer,
        changed: Int
    ) {
        val expandedHeight = state.expandedHeight
        val composer = parentComposer.startRestartGroup(2137486921)
        // Bit value 4 marks the state as changed and 2 as unchanged, merged with the caller's
        // flags. For example, with changed = 0 and an unchanged state, dirty is 2, so the second
        // argument to shouldExecute is false.
        val dirty = (if (composer.changed(state)) 4 else 2) or changed
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val sextet = state.sextet
            // A NaN or infinite expandedHeight is handed to ErrorUtils.throwIllegalArgument before
            // any node is emitted, and the return runs only if that call comes back.
            if (expandedHeight.isNaN() || expandedHeight.isInfinite()) {
                ErrorUtils.throwIllegalArgument("The expandedHeight is expected to be specified and finite")
                return
            }

            // The derived color is rebuilt when the sextet changes, or on first composition, when
            // the slot still holds the EMPTY marker.
            val colorsChanged = composer.changed(sextet) or composer.changed(null)
            var derived = composer.rememberedValue()
            val empty = UiComposer.Markers.EMPTY
            if (colorsChanged || derived === empty) {
                // The derived state wraps BackgroundColorProvider, so the color is computed from
                // the state when the derived value is read.
                derived = DerivedStates.derivedOf(BackgroundColorProvider(state))
                composer.updateRememberedValue(derived)
            }

            // The packed color of the derived value is the target, and animateColor moves toward
            // it using the default effects motion spec.
            val color = ColorAnimations.animateColor(
                ((derived as ValueState).value as ColorValue).packed,
                RuntimeHelpers.motionSpec(MotionTokens.DefaultEffects, composer),
                null,
                composer,
                0,
                12
            )

            // The row content is wrapped as a remembered composable lambda and handed to
            // HeaderLayout below.
            val rowContent = ComposableLambdas.rememberLambda(-1658896622, RowContentBlock(state), composer)
            composer.startReplaceGroup(690108113)
            composer.endGroup(false)

            val root = UiModifier.Root.INSTANCE
            // The caller's modifier comes first, so the draw, semantics and pointer modifiers
            // added below follow it in the chain.
            val chained = state.modifier.then(root)
            val colorChanged = composer.changed(color)
            var drawBlock = composer.rememberedValue()
            // The draw block captures the animated color, so it is rebuilt whenever that color
            // changes.
            if (colorChanged || drawBlock === empty) {
                drawBlock = StateLambda(color, 9.toByte())
                composer.updateRememberedValue(drawBlock)
            }
            val drawn = DrawModifiers.drawBehind(chained, drawBlock as SingleArgFunction)
            var semanticsBlock = composer.rememberedValue()
            // The semantics block and the pointer handler have no inputs, so each is created once,
            // on first composition.
            if (semanticsBlock === empty) {
                semanticsBlock = PlainLambda(18.toByte())
                composer.updateRememberedValue(semanticsBlock)
            }
            val withSemantics = SemanticsModifiers.semantics(drawn, false, semanticsBlock as SingleArgFunction)
            val pointerKey = UnitResult.INSTANCE
            var pointerHandler = composer.rememberedValue()
            if (pointerHandler === empty) {
                pointerHandler = NoOpPointerHandler
                composer.updateRememberedValue(pointerHandler)
            }
            val withPointer = PointerModifiers.pointerInput(
                withSemantics,
                pointerKey,
                pointerHandler as PointerInputEventHandler
            )

            // Box node hosting the layout
            val boxPolicy = BoxPolicies.measurePolicy(UiAlignment.Defaults.topStart, false)
            // The key hash, composition locals and materialized modifier are gathered before the
            // node starts, because they are set on it right after.
            val keyHash = composer.compoundKeyHash()
            val locals = composer.resolvedLocals()
            val materialized = ModifierMaterializer.materialize(composer, withPointer)
            // A node can be emitted only with an applier present; otherwise
            // RuntimeHelpers.invalidApplier is called.
            if (composer.applier == null) {
                RuntimeHelpers.invalidApplier()
            }
            composer.startNode()
            // A new LayoutNode is created on first insertion, and on later passes the existing
            // node is reused and only updated.
            if (composer.inserting) {
                composer.createNode(LayoutNode.b0)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, UiNode.Setters.setMeasurePolicy, boxPolicy)
            NodeUpdater.set(composer, UiNode.Setters.setLocals, locals)
            // The key hash is written when inserting, or when the remembered value differs from
            // the current hash.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, UiNode.Setters.setKeyHash)
            }
            NodeUpdater.set(composer, UiNode.Setters.setModifier, materialized)

            // The inner content is padded by state.padding and clipped to its bounds, apart from
            // the outer modifier chain.
            val contentModifier = BoundsModifiers.clipToBounds(PaddingModifiers.padding(root, state.padding))
            val layoutDefaults = HeaderLayout.defaults
            // This is true only when dirty carries the changed marker 4 for the state, and in that
            // case the offset provider is replaced.
            val stateChanged = (dirty and 0xe) == 4
            var offsetProvider = composer.rememberedValue()
            if (stateChanged || offsetProvider === empty) {
                offsetProvider = DefaultOffsetProvider()
                composer.updateRememberedValue(offsetProvider)
            }
            val third = sextet.third
            val fourth = sextet.fourth
            val fifth = sextet.fifth
            val sixth = sextet.sixth
            val primaryContent = state.primaryContent
            val primaryStyle = state.primaryStyle
            val secondaryStyle = state.secondaryStyle
            val secondaryContent = state.secondaryContent
            val height = state.expandedHeight
            var trailingBlock = composer.rememberedValue()
            if (trailingBlock === empty) {
                trailingBlock = NoArgLambda(28.toByte())
                composer.updateRememberedValue(trailingBlock)
            }
            // The layout receives the inner modifier, the cached offset provider, four sextet
            // entries, both contents with their styles, the trailing block, the row content and
            // the expanded height.
            HeaderLayout.layout(
                contentModifier,
                offsetProvider as OffsetProvider,
                third,
                fourth,
                sixth,
                fifth,
                primaryContent,
                primaryStyle,
                secondaryStyle,
                trailingBlock as NoArgFunction,
                Arrangements.titleArrangement,
                0,
                false,
                secondaryContent,
                rowContent,
                height,
                composer,
                0,
                1600566
            )
            composer.endGroup(true)
        } else {
            // When shouldExecute declines, the whole group is skipped.
            composer.skipToGroupEnd()
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            // The restart scope keeps the original changed flags and state, so this call can be
            // rerun by itself.
            restartScope.block = RecomposeLambda(5.toByte(), changed, this, state)
        }
    }

    /**
     * This handler does nothing and returns Unit at once; it exists only so a pointer-input
     * modifier can be attached.
     */
    object NoOpPointerHandler : PointerInputEventHandler {
        override fun invoke(scope: PointerScope, continuation: CoroutineContinuation<in Unit>): Any {
            return UnitResult.INSTANCE
        }
    }

    /**
     * Hosts state.rowContent inside a row node that uses the row arrangement and centres its
     * children vertically. It skips its group when shouldExecute declines.
     */
    class RowContentBlock(val state: ExpandableHeightState) : TwoArgFunction {
        override fun invoke(composerArg: Any?, changedArg: Any?): Any {
            val composer = composerArg as UiComposer
            val changed = (changedArg as Number).toInt()
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val rowContent = state.rowContent
                val rowPolicy = RowPolicies.rowPolicy(
                    Arrangements.rowArrangement,
                    UiAlignment.Defaults.centerVertically,
                    composer,
                    54
                )
                val keyHash = composer.compoundKeyHash()
                val locals = composer.currentLocals()
                val materialized = ModifierMaterializer.materialize(composer, UiModifier.Root.INSTANCE)
                if (composer.currentApplier() == null) {
                    RuntimeHelpers.invalidApplier()
                }
                composer.startNode()
                if (composer.isInserting()) {
                    composer.createNode(LayoutNode.b0)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, UiNode.Setters.setMeasurePolicy, rowPolicy)
                NodeUpdater.set(composer, UiNode.Setters.setLocals, locals)
                if (composer.isInserting() || composer.rememberedValue() != keyHash) {
                    KeyHashHelpers.update(keyHash, composer, keyHash, UiNode.Setters.setKeyHash)
                }
                NodeUpdater.set(composer, UiNode.Setters.setModifier, materialized)
                // The content runs between startNode and endNode, so its children attach to this
                // row.
                rowContent.invoke(RowScopeImpl.INSTANCE, composer, 6)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            return UnitResult.INSTANCE
        }
    }

    /**
     * Eases the fraction, blends sextet.first toward sextet.second by that amount, and boxes the
     * packed result as a ColorValue for the derived state.
     */
    class BackgroundColorProvider(val state: ExpandableHeightState) : NoArgFunction {
        override fun invoke(): Any {
            val sextet = state.sextet
            // Always 0f
            val fraction = if (0.0f > 0.01f) 1.0f else 0.0f
            val packed = CommonUtils.lerpColor(sextet.first, sextet.second, Easings.standard.transform(fraction))
            return ColorValue(packed)
        }
    }

    /**
     * The single shared instance is exposed as a static field for Java callers.
     */
    companion object {
        @JvmField
        val INSTANCE = ExpandableHeightContent()
    }
}
