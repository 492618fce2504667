/*
 * Composes a text field from a plain string, keeps the full editor value with its selection and
 * composition in remembered state, and passes everything to CoreTextFields.coreTextField.
 * placeholder packs the per-argument change states into dirty and dirty1, then either skips or
 * fills omitted arguments from the defaults mask. It builds its remembered objects in a fixed
 * order and finally stores a PlaceholderRestartLambda that captures the resolved values.
 */
package unnamed

import androidx.compose.ui.Modifier

object Placeholder2 {
    private val EnlargedIconSize = DpSizes.of(40.0f, 40.0f)

    /**
     * Argument order matters because the bit words are indexed by it. changed holds 3-bit slots
     * for the first ten arguments and changed1 holds slots for the last six. Bit n of defaults
     * marks argument n as omitted, so enabled, the fourth argument, is 0x8.
     */
    @JvmStatic
    fun placeholder(
        text: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        readOnly: Boolean,
        textStyle: TextStyle,
        keyboardOptions: KeyboardOptions,
        keyboardActions: LocalContentColor,
        singleLine: Boolean,
        maxLines: Int,
        minLines: Int,
        transformation: TextTransformation,
        onTextLayout: Function1<*, *>,
        interactionSource: ModifierStateHolder?,
        cursorBrush: SolidColorBrush,
        decorationBox: TriFunction,
        composer: MediaController,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        // These are mutable copies because defaults may replace them, and the restart lambda
        // receives these resolved values.
        var isEnabled = enabled
        var isReadOnly = readOnly
        var isSingleLine = singleLine
        var maxLineCount = maxLines
        var minLineCount = minLines
        val activeComposer = composer.startRestartGroup(2026950908)
        var dirty: Int
        // Slot 0 is bits 1-3, where 2 means same, 4 means different and 6 means static. The
        // composer is asked only when the caller left the slot open, so changed = 0 with a new
        // text gives 4.
        if (changed and 6 == 0) {
            dirty = (if (activeComposer.changed(text)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (activeComposer.changedInstance(onValueChange)) 32 else 16)
        }
        if (changed and 0x180 == 0) {
            dirty = dirty or (if (activeComposer.changed(modifier)) 256 else 128)
        }
        val defaultEnabled = defaults and 8
        if (defaultEnabled != 0) {
            // An omitted argument is marked static (0b11 in its slot, here 0xc00 for slot 3), so
            // on its own it never forces a run.
            dirty = dirty or 0xc00
        } else if (changed and 0xc00 == 0) {
            dirty = dirty or (if (activeComposer.changedBoolean(isEnabled)) 2048 else 1024)
        }
        val defaultReadOnly = defaults and 0x10
        val brushSame = 8192
        if (defaultReadOnly != 0) {
            dirty = dirty or 0x6000
        } else if (changed and 0x6000 == 0) {
            dirty = dirty or (if (activeComposer.changedBoolean(isReadOnly)) 16384 else 8192)
        }
        val decorationSame = 65536
        if (changed and 0x30000 == 0) {
            dirty = dirty or (if (activeComposer.changed(textStyle)) 131072 else 65536)
        }
        val defaultKeyboardOptions = defaults and 0x40
        var currentKeyboardOptions = keyboardOptions
        if (defaultKeyboardOptions != 0) {
            dirty = dirty or 0x180000
        } else if (changed and 0x180000 == 0) {
            dirty = dirty or (if (activeComposer.changed(keyboardOptions)) 1048576 else 524288)
        }
        val defaultKeyboardActions = defaults and 0x80
        var currentKeyboardActions = keyboardActions
        if (defaultKeyboardActions != 0) {
            dirty = dirty or 0xc00000
        } else if (changed and 0xc00000 == 0) {
            dirty = dirty or (if (activeComposer.changed(keyboardActions)) 8388608 else 4194304)
        }
        val defaultSingleLine = defaults and 0x100
        if (defaultSingleLine != 0) {
            dirty = dirty or 0x6000000
        } else if (changed and 0x6000000 == 0) {
            dirty = dirty or (if (activeComposer.changedBoolean(isSingleLine)) 67108864 else 33554432)
        }
        if (changed and 0x30000000 == 0) {
            // maxLines has no static case. When it is omitted it counts as same (0x10000000),
            // because its value is derived from singleLine later.
            dirty = dirty or (if (defaults and 0x200 == 0 && activeComposer.changedInt(maxLineCount)) 536870912 else 268435456)
        }
        val defaultMinLines = defaults and 0x400
        // Slot numbering restarts in dirty1: minLines is 0, transformation 1, onTextLayout 2,
        // interactionSource 3, cursorBrush 4 and decorationBox 5.
        var dirty1 = if (defaultMinLines != 0) {
            changed1 or 6
        } else {
            changed1 or (if (activeComposer.changedInt(minLineCount)) 4 else 2)
        }
        val defaultTransformation = defaults and 0x800
        dirty1 = if (defaultTransformation != 0) {
            dirty1 or 0x30
        } else {
            dirty1 or (if (activeComposer.changed(transformation)) 32 else 16)
        }
        val defaultInteractionSource = defaults and 0x2000
        dirty1 = (if (defaultInteractionSource != 0) {
            dirty1 or 0xd80
        } else {
            // onTextLayout's slot is always written as static (0x180). An omitted
            // interactionSource is static too, giving 0xd80, and cursorBrush is compared
            // regardless of changed1.
            dirty1 or 0x180 or (if (activeComposer.changed(interactionSource)) 2048 else 1024)
        }) or (if (activeComposer.changed(cursorBrush)) 16384 else brushSame)
        val defaultDecoration = defaults and 0x8000
        if (defaultDecoration != 0) {
            dirty1 = dirty1 or 0x30000
        } else if (changed1 and 0x30000 == 0) {
            dirty1 = dirty1 or (if (activeComposer.changedInstance(decorationBox)) 131072 else decorationSame)
        }
        val currentTransformation: TextTransformation
        val currentOnTextLayout: Function1<*, *>
        val currentInteractionSource: ModifierStateHolder?
        val currentDecorationBox: TriFunction
        // The body runs when bit 0 is set or any slot lacks its same bit. 0x12492492 sets bits 1,
        // 4, …, 28, one per slot of dirty, and 0x12492 does the same for the six slots of dirty1,
        // so one slot reading 4 breaks the equality.
        if (activeComposer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12493) != 74898)) {
            activeComposer.startDefaults()
            val empty = MediaController.Companion.EMPTY
            // When the force bit is set and the defaults are still valid, the arguments are used
            // as given and only the maxLines slot is cleared.
            if (changed and 1 != 0 && !activeComposer.defaultsInvalid()) {
                activeComposer.skipToGroupEnd()
                if (defaults and 0x200 != 0) {
                    // Clears bits 28-30, the maxLines slot, because its value follows singleLine
                    // rather than the caller.
                    dirty = dirty and 0x8fffffff.toInt()
                }
                currentInteractionSource = interactionSource
                currentTransformation = transformation
                currentOnTextLayout = onTextLayout
                currentDecorationBox = decorationBox
            } else {
                if (defaultEnabled != 0) {
                    isEnabled = true
                }
                if (defaultReadOnly != 0) {
                    isReadOnly = false
                }
                if (defaultKeyboardOptions != 0) {
                    currentKeyboardOptions = KeyboardOptions.Default
                }
                currentKeyboardActions = if (defaultKeyboardActions != 0) LocalContentColor.Default else currentKeyboardActions
                if (defaultSingleLine != 0) {
                    isSingleLine = false
                }
                if (defaults and 0x200 != 0) {
                    maxLineCount = if (isSingleLine) {
                        1
                    } else {
                        Int.MAX_VALUE
                    }
                    dirty = dirty and 0x8fffffff.toInt()
                }
                if (defaultMinLines != 0) {
                    minLineCount = 1
                }
                currentTransformation = if (defaultTransformation != 0) {
                    TextTransformation.Companion.NONE
                } else {
                    transformation
                }
                // rememberedValue is called with no key, so each call reads the next stored slot.
                // These calls must keep this order on every run, or later reads get the wrong
                // object, and EMPTY marks a slot that was never filled.
                var layoutCallback = activeComposer.rememberedValue()
                if (layoutCallback === empty) {
                    layoutCallback = SharedLambdas(7.toByte())
                    activeComposer.updateRememberedValue(layoutCallback)
                }
                currentOnTextLayout = layoutCallback as Function1<*, *>
                currentInteractionSource = if (defaultInteractionSource != 0) {
                    null
                } else {
                    interactionSource
                }
                currentDecorationBox = if (defaultDecoration != 0) {
                    SharedSingletons.defaultDecorationBox
                } else {
                    decorationBox
                }
            }
            activeComposer.endDefaults()
            var stateHolder = activeComposer.rememberedValue()
            if (stateHolder === empty) {
                stateHolder = StateFactory.mutableStateOf(EditorValue(text, 0L, 6))
                activeComposer.updateRememberedValue(stateHolder)
            }
            val valueState = stateHolder as MutableStateValue
            val value = valueState.value as EditorValue
            val selection = value.selection
            val composition = value.composition
            // Takes the content from the current text and carries over the remembered selection
            // and composition.
            val annotatedText = AnnotatedText(text)
            val editorValue = EditorValue(annotatedText, selection, composition)
            val editorValueChanged = activeComposer.changed(editorValue)
            var syncEffect = activeComposer.rememberedValue()
            // The sync lambda is rebuilt only when the merged value changed or the slot is new,
            // but it goes to recordSideEffect on every run.
            if (editorValueChanged || syncEffect === empty) {
                syncEffect = ValueSyncLambdas(editorValue, valueState, 7.toByte())
                activeComposer.updateRememberedValue(syncEffect)
            }
            val effect = syncEffect as Function0<*>
            activeComposer.recordSideEffect(effect)
            // This is true only when text's slot reads exactly 4; in that case lastText is
            // replaced by fresh state holding the new text.
            val textChanged = dirty and 0xe == 4
            var lastTextHolder = activeComposer.rememberedValue()
            if (textChanged || lastTextHolder === empty) {
                lastTextHolder = StateFactory.mutableStateOf(text)
                activeComposer.updateRememberedValue(lastTextHolder)
            }
            val lastText = lastTextHolder as MutableStateValue
            // 0 means an unspecified keyboard type, -1 an unspecified IME action
            val keyboardType = currentKeyboardOptions.keyboardType
            var keyboardTypeValue: KeyboardTypeValue? = KeyboardTypeValue(keyboardType)
            // Unspecified values resolve to 1: keyboardType 0 gives 1 while 3 stays 3, and
            // imeAction -1 also gives 1.
            if (keyboardType == 0) {
                keyboardTypeValue = null
            }
            val resolvedKeyboardType = if (keyboardTypeValue != null) keyboardTypeValue.value else 1
            val imeAction = currentKeyboardOptions.imeAction
            var imeActionValue: ImeActionValue? = ImeActionValue(imeAction)
            if (imeAction == -1) {
                imeActionValue = null
            }
            val resolvedImeAction = if (imeActionValue != null) imeActionValue.value else 1
            val locales = LocaleSet.EMPTY
            val imeSettings = ImeSettings(isSingleLine, 0, true, resolvedKeyboardType, resolvedImeAction, locales)
            // Single-line mode wins: singleLine true with minLines 3 and maxLines 5 passes 1 and
            // 1, with softWrap false.
            val softWrap = !isSingleLine
            val effectiveMinLines = if (isSingleLine) 1 else minLineCount
            val effectiveMaxLines = if (isSingleLine) 1 else maxLineCount
            // The change lambda captures onValueChange and both states, so it is rebuilt when
            // lastText changed or onValueChange's slot reads 32.
            val callbackChanged = activeComposer.changed(lastText) or (dirty and 0x70 == 32)
            var valueChangeCallback = activeComposer.rememberedValue()
            if (callbackChanged || valueChangeCallback === empty) {
                valueChangeCallback = ValueChangeLambdas(onValueChange, valueState, lastText, 2.toByte())
                activeComposer.updateRememberedValue(valueChangeCallback)
            }
            val onEditorValueChange = valueChangeCallback as Function1<*, *>
            // Each group of bits moves to the argument's slot in coreTextField. textStyle's bits
            // 16-18 shift right 6 to slot 3, and dirty1 shifted left 9 puts transformation,
            // interactionSource and cursorBrush into slots 4, 6 and 7, while 0x30000 marks
            // onTextLayout as static. In the second word keyboardActions moves from bits 22-24 to
            // bits 7-9, and the other arguments get no bits.
            val shifted = dirty1 shl 9
            CoreTextFields.coreTextField(
                editorValue, onEditorValueChange, modifier, textStyle, currentTransformation, currentOnTextLayout,
                currentInteractionSource, cursorBrush, softWrap, effectiveMaxLines, effectiveMinLines, imeSettings,
                currentKeyboardActions, isEnabled, isReadOnly, currentDecorationBox, activeComposer,
                (dirty and 0x380) or ((dirty shr 6) and 0x1c00) or (shifted and 0xe000) or 0x30000 or (0x380000 and shifted) or (shifted and 0x1c00000),
                ((dirty shr 15) and 0x380) or (dirty and 0x1c00) or (dirty and 0xe000) or (dirty1 and 0x70000)
            )
        } else {
            // The original arguments are kept, so the restart lambda sees what the caller passed.
            activeComposer.skipToGroupEnd()
            currentTransformation = transformation
            currentDecorationBox = decorationBox
            currentOnTextLayout = onTextLayout
            currentInteractionSource = interactionSource
        }
        // When a scope exists, its block captures the resolved values together with the raw
        // changed, changed1 and defaults words.
        val scope = activeComposer.endRestartGroup()
        if (scope != null) {
            scope.block = PlaceholderRestartLambda(
                text, onValueChange, modifier, isEnabled, isReadOnly, textStyle, currentKeyboardOptions,
                currentKeyboardActions, isSingleLine, maxLineCount, minLineCount, currentTransformation,
                currentOnTextLayout, currentInteractionSource, cursorBrush, currentDecorationBox, changed, changed1, defaults
            )
        }
    }
}
