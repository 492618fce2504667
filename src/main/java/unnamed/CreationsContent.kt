/*
 * Lays out a lazily measured vertical grid. It first records, per argument, whether the value
 * changed since the last pass, and if any work is needed it builds or reuses remembered helpers:
 * an item source derived from the latest content and state, semantics state, a task scope, measure
 * rules and a state callback. Each helper is rebuilt only when the inputs it depends on are marked
 * changed. They are then passed with a chained modifier to LazyItemsLayout, and a ContentRestarter
 * holding the same arguments is registered so the call can be run again.
 */
package unnamed

fun Content(
    modifier: UiModifier,
    state: GridScrollState,
    slots: SlotsProvider,
    contentPadding: ContentPadding,
    flingHandler: FlingHandler,
    userScrollEnabled: Boolean,
    overscroll: OverscrollHandler,
    verticalArrangement: Arrangements.Vertical,
    horizontalArrangement: Arrangements.Horizontal,
    content: ContentBuilder,
    parent: CompositionHost,
    changed: Int,
    changed1: Int
) {
    // Each argument gets a 3-bit slot, starting at bit 1 for modifier and stepping by 3. A caller
    // value of 0 in a slot means unknown, so the composer is asked, and 4 records changed and 2
    // unchanged. Example: with changed = 0, a changed modifier and an unchanged state, flags
    // becomes 4 or 16 = 0x14.
    val composer = parent.startRestartGroup(708740370)
    // Collect which arguments changed since the previous composition.
    var flags = if ((changed and 6) == 0) {
        (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        flags = flags or (if (composer.changed(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // When bit 0x200 is set, slots is compared by instance rather than by equality.
        flags = flags or (if (if ((changed and 0x200) == 0) composer.changed(slots) else composer.changedInstance(slots)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        flags = flags or (if (composer.changed(contentPadding)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        // The constant false and true values still fill the fifth and sixth slots, so the
        // arguments after them keep their bit positions.
        flags = flags or (if (composer.changedFlag(false)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        flags = flags or (if (composer.changedFlag(true)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        flags = flags or (if (composer.changed(flingHandler)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        flags = flags or (if (composer.changedFlag(userScrollEnabled)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        flags = flags or (if (composer.changed(overscroll)) 67108864 else 33554432)
    }
    val dirty = if ((changed and 0x30000000) == 0) {
        flags or (if (composer.changed(verticalArrangement)) 536870912 else 268435456)
    } else {
        flags
    }
    // The second mask holds horizontalArrangement in bits 1-3 and content in bits 4-6.
    var dirty1 = if ((changed1 and 6) == 0) {
        changed1 or (if (composer.changed(horizontalArrangement)) 4 else 2)
    } else {
        changed1
    }
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(content)) 32 else 16)
    }
    // The second argument is false only when all ten slots of dirty have bit 1 set, bit 0 is
    // clear, and both slots of dirty1 do the same. A slot holding 4 (changed) lacks bit 1, so it
    // forces execution.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
        composer.startDefaults()
        // When bit 0 of changed is set and the defaults are still valid, the defaults group is
        // skipped.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
        }
        composer.endDefaults()
        // Shifting moves state's slot from bits 4-6 to bits 1-3, where stateBits isolates it.
        val shifted = dirty shr 3
        val stateBits = shifted and 0xe
        val providerBits = stateBits or (dirty1 and 0x70)
        val latestContent = rememberLatest(content, composer)
        // Test for one slot value v: (v xor 6) > 4 holds only for v = 0 (unknown), which asks the
        // composer; v = 4 (changed) matches the second clause; v = 2 or 6 gives false. The same
        // pattern, shifted, is used for every check below.
        val providerInvalid = (((providerBits and 0xe) xor 6) > 4 && composer.changed(state)) || (providerBits and 6) == 4
        var providerValue = composer.rememberedValue()
        val empty = CompositionHost.EMPTY
        // An EMPTY slot means first composition, so the provider is also built then.
        if (providerInvalid || providerValue === empty) {
            val policy = EqualityPolicy.DEFAULT
            val reader = LatestValueReader(latestContent, 6)
            val defaultPolicy = PolicyDefaults.DEFAULT_POLICY
            val derivedContent = DerivedValue(reader, policy)
            val mapper = StateMapper(derivedContent, state, 1)
            val derivedProvider = DerivedValue(mapper, policy)
            // The remembered value reads derivedProvider through its getValue accessor.
            providerValue = PropertyRef(derivedProvider, ValueState::class.java, "value", "getValue()Ljava/lang/Object;", 0, 0)
            composer.updateRememberedValue(providerValue)
        }
        val itemSource = providerValue as ValueSource
        // The false-flag slot (bits 13-15) is moved into bits 4-6, next to state.
        val semanticsBits = stateBits or ((dirty shr 9) and 0x70)
        val semanticsStateChanged = (((semanticsBits and 0xe) xor 6) > 4 && composer.changed(state)) || (semanticsBits and 6) == 4
        val semanticsInvalid = ((((semanticsBits and 0x70) xor 0x30) > 32 && composer.changedFlag(false)) || (semanticsBits and 0x30) == 32) or semanticsStateChanged
        var semanticsValue = composer.rememberedValue()
        if (semanticsInvalid || semanticsValue === empty) {
            semanticsValue = SemanticsState(state)
            composer.updateRememberedValue(semanticsValue)
        }
        val semanticsState = semanticsValue as SemanticsState
        var scopeValue = composer.rememberedValue()
        // The scope is never invalidated, so one scope serves every later pass.
        if (scopeValue === empty) {
            scopeValue = createScope(composer)
            composer.updateRememberedValue(scopeValue)
        }
        val scope = scopeValue as TaskScope
        val graphics = composer.consume(HostLocals.GRAPHICS_CONTEXT) as GraphicsHost
        // In inspection mode no stub factory is passed.
        val stub = if (!(composer.consume(HostLocals.INSPECTION_MODE) as Boolean)) StubFactory.DEFAULT else null
        val stateFlagBits = dirty and 0x70
        // Bits 4-18 (state through the true flag) are kept as they are. horizontalArrangement
        // moves from dirty1 bits 1-3 to bits 19-21 and verticalArrangement from dirty bits 28-30
        // to bits 22-24, so each check below reads consecutive 3-bit slots.
        val measureBits = (dirty and 0x7fff0) or ((dirty1 shl 18) and 0x380000) or ((dirty shr 6) and 0x1c00000)
        val stateChanged = (((measureBits and 0x70) xor 0x30) > 32 && composer.changed(state)) || (measureBits and 0x30) == 32
        val inputsChanged = ((((measureBits and 0x380) xor 0x180) > 256 && composer.changed(slots)) || (measureBits and 0x180) == 256) or
            stateChanged or
            ((((measureBits and 0x1c00) xor 0xc00) > 2048 && composer.changed(contentPadding)) || (measureBits and 0xc00) == 2048) or
            ((((measureBits and 0xe000) xor 0x6000) > 16384 && composer.changedFlag(false)) || (measureBits and 0x6000) == 16384) or
            ((((measureBits and 0x70000) xor 0x30000) > 131072 && composer.changedFlag(true)) || (measureBits and 0x30000) == 131072) or
            ((((measureBits and 0x380000) xor 0x180000) > 1048576 && composer.changed(horizontalArrangement)) || (measureBits and 0x180000) == 1048576)
        val anyChanged = ((((measureBits and 0x1c00000) xor 0xc00000) > 8388608 && composer.changed(verticalArrangement)) || (measureBits and 0xc00000) == 8388608) or
            inputsChanged or
            // graphics has no slot in the masks, so it is compared on every pass.
            composer.changed(graphics)
        val cachedRules = composer.rememberedValue()
        val rulesValue: Any?
        if (!anyChanged && cachedRules !== empty) {
            rulesValue = cachedRules
        } else {
            rulesValue = GridMeasureRules(
                state,
                contentPadding,
                itemSource,
                slots,
                verticalArrangement,
                horizontalArrangement,
                scope,
                graphics,
                stub
            )
            composer.updateRememberedValue(rulesValue)
        }
        val measureRules = rulesValue as MeasureRules
        // Only a slot value of 32 (state marked changed) rebuilds the callback; an unknown state
        // slot does not ask the composer here.
        val callbackInvalid = stateFlagBits == 32
        var callbackValue = composer.rememberedValue()
        if (callbackInvalid || callbackValue === empty) {
            callbackValue = StateCallback(state, 2)
            composer.updateRememberedValue(callbackValue)
        }
        val stateCallback = callbackValue as Producer
        val gestureState = rememberGestureState(true, stateCallback, composer, (dirty shr 12) and 0x7e)
        val axis = ScrollAxis.Vertical
        val boundsModifier: UiModifier
        if (userScrollEnabled) {
            // Each branch gets its own group key, so the remembered BoundsState is not confused
            // with the empty branch when userScrollEnabled flips.
            composer.startReplaceGroup(27471107)
            val boundsInvalid = ((stateBits xor 6) > 4 && composer.changed(state)) || (shifted and 6) == 4
            var boundsValue = composer.rememberedValue()
            if (boundsInvalid || boundsValue === empty) {
                boundsValue = BoundsState(state)
                composer.updateRememberedValue(boundsValue)
            }
            boundsModifier = createBoundsModifier(boundsValue as BoundsState, state.boundsInfo, axis)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(27767312)
            composer.endGroup(false)
            boundsModifier = UiModifier.EMPTY
        }
        // Modifiers apply in order: the caller's modifier, remeasure, layout info, semantics,
        // bounds, item effects, then scrolling.
        LazyItemsLayout(
            itemSource,
            applyScrolling(
                applyItemEffects(
                    applySemantics(
                        modifier.then(state.remeasureModifier).then(state.layoutInfoModifier),
                        itemSource,
                        semanticsState,
                        axis,
                        userScrollEnabled
                    ).then(boundsModifier),
                    state.itemEffects
                ),
                state,
                axis,
                overscroll,
                userScrollEnabled,
                flingHandler,
                state.interactionSource,
                gestureState
            ),
            state.prefetchState,
            measureRules,
            composer,
            0
        )
    } else {
        // No argument needs recomposition, so the existing group is reused as is.
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // The restarter keeps the original changed masks, not the computed dirty bits.
        restartScope.restartAction = ContentRestarter(
            modifier,
            state,
            slots,
            contentPadding,
            flingHandler,
            userScrollEnabled,
            overscroll,
            verticalArrangement,
            horizontalArrangement,
            content,
            changed,
            changed1
        )
    }
}
