/*
 * Composes a scrollable list. It records which arguments changed in two bit words, dirty and
 * dirty1, and skips the body when none did. Otherwise it remembers an item provider, a semantics
 * state, a coroutine scope, a measure policy and, when enabled, a bounds state, rebuilding each
 * only when the bits or comparisons for its own inputs say it changed. These objects feed a
 * modifier chain and LayoutHost.render. Finally it registers a restart block that calls the
 * function again with the resolved arguments.
 */
package unnamed

import androidx.compose.ui.Modifier

fun renderContent(
    modifier: Modifier,
    flingHolder: FlingHolder,
    contentPadding: Dp,
    reverseLayout: Boolean,
    progressHandler: ProgressHandler,
    enabled: Boolean,
    dragScrollNode: DragScrollNode,
    alignment: AlignmentHost.HorizontalAlignment?,
    verticalArrangement: ArrangementHost.VerticalArrangement?,
    horizontalAlignment: AlignmentHost.VerticalAlignment?,
    arrangement: ArrangementHost.Arrangement?,
    content: Function1<Any?, Any?>,
    composer: UiComposer,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    // Each argument owns a bit slot in dirty or dirty1. When the caller's bits for a slot are
    // zero, the composer compares and writes 4 for changed or 2 for same, shifted into the slot;
    // modifier uses mask 6, so it gets 4 or 2, and flingHolder uses 0x30, so it gets 32 or 16.
    val restarted = composer.startRestartGroup(924924659)
    var dirty = if ((changed and 6) == 0) {
        (if (restarted.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restarted.changed(flingHolder)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restarted.changed(contentPadding)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restarted.changedBoolean(false)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (restarted.changedBoolean(reverseLayout)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (restarted.changed(progressHandler)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (restarted.changedBoolean(enabled)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (restarted.changed(dragScrollNode)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        // This slot compares no argument and is always written as same.
        dirty = dirty or 0x2000000
    }
    // A set bit in defaults (0x200 here, then 0x400, 0x800 and 0x1000) marks an argument as
    // omitted: its slot gets both bits, and its value becomes null in the defaults block below.
    val defaultAlignment = defaults and 0x200
    var currentAlignment: AlignmentHost.HorizontalAlignment?
    if (defaultAlignment != 0) {
        dirty = dirty or 0x30000000
        currentAlignment = alignment
    } else {
        currentAlignment = alignment
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (restarted.changed(alignment)) 536870912 else 268435456)
        }
    }
    val defaultVerticalArrangement = defaults and 0x400
    var dirty1: Int
    // dirty1 uses the same slot layout for the last four arguments, starting at mask 6 for
    // verticalArrangement.
    if (defaultVerticalArrangement != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (restarted.changed(verticalArrangement)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    val defaultHorizontalAlignment = defaults and 0x800
    if (defaultHorizontalAlignment != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (restarted.changed(horizontalAlignment)) 32 else 16)
    }
    val defaultArrangement = defaults and 0x1000
    if (defaultArrangement != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (restarted.changed(arrangement)) 256 else 128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (restarted.changedInstance(content)) 2048 else 1024)
    }
    val currentHorizontalAlignment: AlignmentHost.VerticalAlignment?
    val currentArrangement: ArrangementHost.Arrangement?
    val currentVerticalArrangement: ArrangementHost.VerticalArrangement?
    if (restarted.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x493) != 1170)) {
        restarted.startDefaults()
        val noFeature: FeatureConfig? = null
        val maskedDirty: Int
        // Bit 0 of changed with valid defaults means the defaults were already resolved, so the
        // passed values are kept as given.
        if ((changed and 1) != 0 && !restarted.defaultsInvalid()) {
            restarted.skipToGroupEnd()
            // Both branches clear 0xe000000, the slot that was marked same above without any
            // comparison.
            maskedDirty = dirty and 0xf1ffffff.toInt()
            currentVerticalArrangement = verticalArrangement
            currentHorizontalAlignment = horizontalAlignment
            currentArrangement = arrangement
        } else {
            maskedDirty = dirty and 0xf1ffffff.toInt()
            if (defaultAlignment != 0) {
                currentAlignment = null
            }
            if (defaultVerticalArrangement != 0) {
                currentVerticalArrangement = null
            } else {
                currentVerticalArrangement = verticalArrangement
            }
            currentHorizontalAlignment = if (defaultHorizontalAlignment != 0) null else horizontalAlignment
            if (defaultArrangement != 0) {
                currentArrangement = null
            } else {
                currentArrangement = arrangement
            }
        }
        restarted.endDefaults()
        // dirty's flingHolder slot (0x70) shifts down by 3 to 0xe, and dirty1's content slot
        // (0x1c00) shifts down by 6 to 0x70.
        val shifted3 = maskedDirty shr 3
        val stateBits = shifted3 and 0xe
        val providerBits = stateBits or ((dirty1 shr 6) and 0x70)
        val latestContent = StateHelpers.rememberUpdated(content, restarted)
        // A slot value of 0 gives 0 xor 6 = 6 > 4, so changed(flingHolder) decides. Values 2 and 4
        // give 4 and 2, so no comparison runs, and only (bits and 6) == 4, the changed value,
        // forces a rebuild.
        val providerInvalid = ((providerBits and 0xe) xor 6) > 4 && restarted.changed(flingHolder) || (providerBits and 6) == 4
        var providerRef = restarted.rememberedValue()
        val empty = UiComposer.Defaults.EMPTY
        if (providerInvalid || providerRef === empty) {
            val indexPair = IndexPair()
            // Both holders start at Int.MAX_VALUE and reach providerLambda through indexPair.
            indexPair.start = IntHolder(Int.MAX_VALUE)
            indexPair.end = IntHolder(Int.MAX_VALUE)
            val policy = StatePolicy.DEFAULT
            val contentLambda = StateLambdas(latestContent, 5)
            val tracker = DerivedStateSupport.TRACKER
            val contentState = DerivedValue(contentLambda, policy)
            val providerLambda = ProviderLambdas(contentState, flingHolder, indexPair, 6)
            val providerState = DerivedValue(providerLambda, policy)
            // The remembered object is a reference to providerState's value getter, so each read
            // yields the derived state's current value.
            providerRef = BoundPropertyRef(providerState, StateValue::class.java, "value", "getValue()Ljava/lang/Object;", 0, 1)
            restarted.updateRememberedValue(providerRef)
        }
        val itemProvider = providerRef as ValueProvider
        val shifted9 = maskedDirty shr 9
        val semanticsBits = stateBits or (shifted9 and 0x70)
        val semanticsStateChanged = ((semanticsBits and 0xe) xor 6) > 4 && restarted.changed(flingHolder) || (semanticsBits and 6) == 4
        // Rebuilt when flingHolder's slot (0xe) or reverseLayout's slot (0x70, taken from dirty's
        // 0xe000 shifted by 9) reads changed, or reads unknown and compares unequal.
        val semanticsInvalid = (((semanticsBits and 0x70) xor 0x30) > 32 && restarted.changedBoolean(reverseLayout) || (semanticsBits and 0x30) == 32) or semanticsStateChanged
        var semanticsState = restarted.rememberedValue()
        if (semanticsInvalid || semanticsState === empty) {
            semanticsState = ListLayoutSemanticsState(flingHolder, reverseLayout)
            restarted.updateRememberedValue(semanticsState)
        }
        val layoutSemantics = semanticsState as LayoutSemanticsState
        // Created once and never rebuilt because of argument changes.
        var scope = restarted.rememberedValue()
        if (scope === empty) {
            scope = ScopeFactory.createScope(restarted)
            restarted.updateRememberedValue(scope)
        }
        val coroutineScope = scope as TaskScope
        val environment = restarted.consume(UiLocals.LAYOUT_ENVIRONMENT) as LayoutEnvironment
        // Preview mode yields a null config; otherwise the default instance is used.
        val featureConfig = if (!(restarted.consume(UiLocals.PREVIEW_MODE) as Boolean)) FeatureConfig.Defaults.INSTANCE else noFeature
        val stateChangedBits = maskedDirty and 0x70
        // After repacking, flingHolder, contentPadding, the constant slot and reverseLayout keep
        // their places inside 0xfff0. Alignment moves down by 9 from 0x70000000 to 0x380000.
        // dirty1's 0x70 and 0x380 move up by 18 to 0x1c00000 and 0xe000000, and its 0xe moves up
        // by 27 to 0x70000000.
        val shifted18 = dirty1 shl 18
        // Repacks the argument bits into the layout the measure policy check expects.
        val policyBits = (maskedDirty and 0xfff0) or (shifted9 and 0x380000) or (shifted18 and 0x1c00000) or
            (shifted18 and 0xe000000) or ((dirty1 shl 27) and 0x70000000)
        val policyStateChanged = ((policyBits and 0x70) xor 0x30) > 32 && restarted.changed(flingHolder) || (policyBits and 0x30) == 32
        // Boolean or does not short-circuit, so every term runs on each pass, whatever earlier
        // terms gave. Inside a term, && runs the comparison only when the slot is neither same nor
        // changed.
        val policyInvalid = (((policyBits and 0x380) xor 0x180) > 256 && restarted.changed(contentPadding) || (policyBits and 0x180) == 256) or
            policyStateChanged or
            (((policyBits and 0x1c00) xor 0xc00) > 2048 && restarted.changedBoolean(false) || (policyBits and 0xc00) == 2048) or
            (((0xe000 and policyBits) xor 0x6000) > 16384 && restarted.changedBoolean(reverseLayout) || (policyBits and 0x6000) == 16384) or
            restarted.changedInt(0) or
            (((policyBits and 0x380000) xor 0x180000) > 1048576 && restarted.changed(currentAlignment) || (policyBits and 0x180000) == 1048576) or
            (((policyBits and 0x1c00000) xor 0xc00000) > 8388608 && restarted.changed(currentHorizontalAlignment) || (policyBits and 0xc00000) == 8388608) or
            (((policyBits and 0xe000000) xor 0x6000000) > 67108864 && restarted.changed(currentArrangement) || (policyBits and 0x6000000) == 67108864) or
            (((policyBits and 0x70000000) xor 0x30000000) > 536870912 && restarted.changed(currentVerticalArrangement) || (policyBits and 0x30000000) == 536870912) or
            restarted.changed(environment) or
            restarted.changed(featureConfig)
        var measurePolicy = restarted.rememberedValue()
        // The policy captures every layout input, so any of them changing yields a new
        // ListMeasurePolicy.
        if (policyInvalid || measurePolicy === empty) {
            measurePolicy = ListMeasurePolicy(
                flingHolder, reverseLayout, contentPadding, itemProvider, currentVerticalArrangement, currentArrangement,
                coroutineScope, environment, featureConfig, currentAlignment, currentHorizontalAlignment
            )
            restarted.updateRememberedValue(measurePolicy)
        }
        val layoutPolicy = measurePolicy as LayoutMeasurePolicy
        // reverseLayout selects the orientation: true gives Vertical and false gives Horizontal.
        val orientation = if (reverseLayout) ScrollOrientation.Vertical else ScrollOrientation.Horizontal
        val extraModifier: Modifier
        // Two replace groups with different keys keep the enabled and disabled branches apart.
        if (enabled) {
            restarted.startReplaceGroup(-2077147368)
            // Depends only on flingHolder's slot, using the same unknown-then-compare rule as the
            // provider.
            val boundsInvalid = (((shifted3 and 0xe) xor 6) > 4 && restarted.changed(flingHolder) || (shifted3 and 6) == 4) or restarted.changedInt(0)
            var boundsState = restarted.rememberedValue()
            if (boundsInvalid || boundsState === empty) {
                boundsState = BoundsStateAdapter(flingHolder)
                restarted.updateRememberedValue(boundsState)
            }
            extraModifier = LayoutModifiers.boundsModifier(boundsState as BoundsStateAdapter, flingHolder.pinnedItems, orientation)
            restarted.endGroup(false)
        } else {
            restarted.startReplaceGroup(-2076718545)
            restarted.endGroup(false)
            extraModifier = Modifier
        }
        // The reader is rebuilt only when flingHolder's slot reads changed (32), with no fresh
        // comparison, or when nothing is remembered yet.
        val readerInvalid = stateChangedBits == 32
        var stateReader = restarted.rememberedValue()
        if (readerInvalid || stateReader === empty) {
            stateReader = StateReaders(flingHolder, 7)
            restarted.updateRememberedValue(stateReader)
        }
        val axisState = ScrollStateFactory.rememberAxisState(reverseLayout, stateReader as ValueSupplier, restarted, shifted9 and 0x7e)
        // The modifier chain applies the caller's modifier first, then flingHolder's measure and
        // placement modifiers, semantics, the bounds modifier, tracking, and finally scrolling.
        LayoutHost.render(
            itemProvider,
            SharedHelpers.scrollableModifier(
                LayoutModifiers.trackingModifier(
                    LayoutModifiers.semanticsModifier(
                        modifier.then(flingHolder.measureModifier).then(flingHolder.placementModifier),
                        itemProvider,
                        layoutSemantics,
                        orientation,
                        enabled
                    ).then(extraModifier),
                    flingHolder.boundsInfo
                ),
                flingHolder,
                orientation,
                dragScrollNode,
                enabled,
                progressHandler,
                flingHolder.interactionSource,
                axisState
            ),
            flingHolder.prefetchState,
            layoutPolicy,
            restarted,
            0
        )
    } else {
        // When skipped, the given values are kept so that the restart block still receives them.
        restarted.skipToGroupEnd()
        currentVerticalArrangement = verticalArrangement
        currentHorizontalAlignment = horizontalAlignment
        currentArrangement = arrangement
    }
    val restartScope = restarted.endRestartGroup()
    // Only a non-null scope gets a block, and that block receives the resolved alignment and
    // arrangement values, which are null for omitted arguments.
    if (restartScope != null) {
        // Re-invokes this function with the same arguments when the group is recomposed.
        restartScope.block = RenderContentRestart(
            modifier, flingHolder, contentPadding, reverseLayout, progressHandler, enabled, dragScrollNode,
            currentAlignment, currentVerticalArrangement, currentHorizontalAlignment, currentArrangement, content,
            changed, changed1, defaults
        )
    }
}
