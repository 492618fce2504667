/*
 * A Compose content lambda with two shapes, chosen by tag. Tag 0 comes from the first constructor
 * and renders one agent guide section inside an item scope. Tag 1 comes from the second
 * constructor and lays out a colour picker column with a saturation/value picker, a hex input, a
 * swatch, a hue slider and a confirm button. The generic fields hold different values per tag, so
 * invoke must cast them to match the constructor that set them. Each branch either emits its
 * content or skips the group, then returns UnitValue.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.graphics.Color;

import androidx.compose.ui.node.LayoutNode;

public final class ScreenContentLambda implements ThreeArgFunction {
    public final byte tag;
    /**
     * These slots change meaning by tag. For tag 0, state is the section, config the guide state,
     * binding the UI state and content the content callback. For tag 1, state is hue, config
     * saturation, content value and binding the hex text. Note that content and binding swap roles
     * between tags.
     */
    public final Object state;
    public final Object config;
    /**
     * Shared by both tags. It goes to sections 4 and 6 in tag 0, and to the confirm button
     * callback in tag 1.
     */
    public final OneArgFunction onAction;
    public final Object binding;
    public final Object content;

    /**
     * Sets tag 0. The argument order differs from the field names, so the mapping above is what
     * invoke relies on.
     */
    public ScreenContentLambda(AgentGuideSection section, AgentGuideState guideState, OneArgFunction onAction, AgentGuideModel.UiState uiState, OneArgFunction contentCallback) {
        this.tag = 0;
        this.state = section;
        this.config = guideState;
        this.onAction = onAction;
        this.binding = uiState;
        this.content = contentCallback;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        byte tag = this.tag;
        Object contentValue = this.content;
        Object bindingValue = this.binding;
        Object configValue = this.config;
        Object stateValue = this.state;
        switch (tag) {
            case 0:
                AgentGuideSection section = (AgentGuideSection) stateValue;
                AgentGuideState guideState = (AgentGuideState) configValue;
                AgentGuideModel.UiState uiState = (AgentGuideModel.UiState) bindingValue;
                OneArgFunction contentCallback = (OneArgFunction) contentValue;
                ItemScope itemScope = (ItemScope) receiver;
                Composer2 composer = (Composer2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                itemScope.getClass();
                // Bit 0 of the changed flags goes in as the first argument. The second argument is
                // false only when bit 4 is set and bit 0 is clear. Example: flags 16 give (0,
                // false); flags 17 give (1, true); flags 0 give (0, true). A false result skips to
                // the group end instead of emitting.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    int ordinal = section.ordinal();
                    final OneArgFunction actionCallback = this.onAction;
                    // Dispatch on the section ordinal. Each case opens its own replace group with
                    // a distinct key, so the composer can tell the sections apart when the section
                    // changes.
                    switch (ordinal) {
                        case 0:
                            composer.startReplaceGroup(-571512528);
                            AgentGuideScreenKt.PreviewCreditsSection(composer, 0);
                            composer.endReplaceGroup();
                            break;

                        case 1:
                            composer.startReplaceGroup(-571510461);
                            // Only the toggle part of the guide state is passed to this preview.
                            AgentToggle agentToggle = guideState.agentToggle;
                            AgentGuideScreenKt.PreviewAgentToggle(agentToggle, composer, 0);
                            composer.endReplaceGroup();
                            break;

                        case 2:
                            composer.startReplaceGroup(-571507954);
                            AgentGuideScreenKt.PreviewSupportPanel(composer, 0);
                            composer.endReplaceGroup();
                            break;

                        case 3:
                            composer.startReplaceGroup(-571506065);
                            AgentGuideScreenKt.PreviewFeedbackSection(composer, 0);
                            composer.endReplaceGroup();
                            break;

                        case 4:
                            composer.startReplaceGroup(-571504063);
                            // Sections 4 and 6 are the only ones that receive actionCallback.
                            // Section 6 also gets the current selection and the content callback.
                            AgentGuideScreenKt.ChatOptionsPanel(guideState, actionCallback, composer, 0);
                            composer.endReplaceGroup();
                            break;

                        case 5:
                            composer.startReplaceGroup(-571501618);
                            AgentGuideScreenKt.PreviewAgentGuideSupport(composer, 0);
                            composer.endReplaceGroup();
                            break;

                        case 6:
                            composer.startReplaceGroup(-571499546);
                            AgentGuideScreenKt.SelectionPanel(guideState, uiState.selection, contentCallback, actionCallback, composer, 0);
                            composer.endReplaceGroup();
                            break;

                        // An ordinal outside 0 to 6 opens and closes an empty group and then calls
                        // throwNoWhenBranch. Any path past that returns null, not the unit value.
                        default:
                            composer.startReplaceGroup(-571514001);
                            composer.endReplaceGroup();
                            MultiHelper.throwNoWhenBranch();
                            return null;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;

            default:
                // In tag 1 the receiver is a column scope, and the four state objects come back
                // from the generic slots.
                FloatValueState hue = (FloatValueState) stateValue;
                FloatValueState saturation = (FloatValueState) configValue;
                FloatValueState value = (FloatValueState) contentValue;
                MutableState colorText = (MutableState) bindingValue;
                ColumnContentScope columnScope = (ColumnContentScope) receiver;
                Composer2 composer2 = (Composer2) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                columnScope.getClass();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    // The column fills the width, spaces its children 16 apart, and adds symmetric
                    // padding of 16 and a further edge padding of 24.
                    Arrangements.SpacedAligned columnArrangement = new Arrangements.SpacedAligned(16.0f, true, new ArrangementAlignLambda((byte) 24));
                    ComposeTheme columnModifier = PaddingUtils.paddingEdges(PaddingUtils.paddingSymmetric(ModifierUtils.wrapModifier(androidx.compose.foundation.layout.b.d(ComposeTheme.Companion.INSTANCE, 1.0f)), 16.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 24.0f, 7);
                    ColumnLayoutPolicy columnPolicy = BoxMeasurePolicies.columnMeasurePolicy(columnArrangement, Alignments.Companion.START, composer2, 6);
                    int hashCode = Long.hashCode(composer2.getCompoundKeyHash());
                    CompositionLocals locals = composer2.getCurrentCompositionLocalMap();
                    ComposeTheme materialized = ModifierUtilsKt.materializeModifier(composer2, columnModifier);
                    ComposeNode.COMPANION.getClass();
                    // A node can only be emitted with an applier. Without one, invalidApplier is
                    // called and throw null ends the method.
                    if (composer2.getApplier() == null) {
                        PaddingUtils.invalidApplier();
                        throw null;
                    }
                    // Every layout node here follows the same order: start a reusable node, create
                    // it while inserting or reuse the existing one otherwise, then set the measure
                    // policy, locals, key hash and modifier before emitting children. endNode
                    // closes nodes in reverse order of opening.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(LayoutNode.b0);
                    } else {
                        composer2.useNode();
                    }
                    ComposerSetters.set(composer2, ComposeNode.Setters.SET_MEASURE_POLICY, columnPolicy);
                    ComposerSetters.set(composer2, ComposeNode.Setters.SET_LOCALS, locals);
                    ComposerSetters.set(composer2, ComposeNode.Setters.SET_KEY_HASH, Integer.valueOf(hashCode));
                    // Commits the key hash set just above, before the modifier is applied.
                    ComposerSetters.commitKeyHash(composer2);
                    ComposerSetters.set(composer2, ComposeNode.Setters.SET_MODIFIER, materialized);
                    float hueValue = hue.getFloatValue();
                    float saturationValue = saturation.getFloatValue();
                    float valueValue = value.getFloatValue();
                    // The callback is created only while nothing is remembered in this slot. It
                    // therefore keeps the first four state objects across recompositions and is
                    // not rebuilt if they change.
                    Object panelCallback = composer2.rememberedValue();
                    if (panelCallback == Composer2.Companion.EMPTY) {
                        panelCallback = new TaskAdapter(hue, saturation, value, colorText);
                        composer2.updateRememberedValue(panelCallback);
                    }
                    // The picker receives hue, saturation and value as they read at this
                    // composition.
                    ColorPickerComponents.saturationValuePicker(hueValue, saturationValue, valueValue, (TwoArgFunction) panelCallback, null, composer2, 3072);
                    ComposeTheme rowModifier = androidx.compose.foundation.layout.b.d(ComposeTheme.Companion.INSTANCE, 1.0f);
                    Arrangements.Horizontal startArrangement = Arrangements.START;
                    // Full-width row, vertically centred, holding the leading spacer, the hex
                    // input, a gap and the swatch.
                    MeasureInfo rowPolicy = BoxMeasurement.rowMeasurePolicy(startArrangement, Alignments.Companion.CENTER_VERTICALLY, composer2, 48);
                    int hashCode2 = Long.hashCode(composer2.getCompoundKeyHash());
                    CompositionLocals locals2 = composer2.getCurrentCompositionLocalMap();
                    ComposeTheme materialized2 = ModifierUtilsKt.materializeModifier(composer2, rowModifier);
                    if (composer2.getApplier() == null) {
                        PaddingUtils.invalidApplier();
                        throw null;
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(LayoutNode.b0);
                    } else {
                        composer2.useNode();
                    }
                    ComposerSetters.set(composer2, ComposeNode.Setters.SET_MEASURE_POLICY, rowPolicy);
                    ComposerSetters.set(composer2, ComposeNode.Setters.SET_LOCALS, locals2);
                    ComposerSetters.set(composer2, ComposeNode.Setters.SET_KEY_HASH, Integer.valueOf(hashCode2));
                    ComposerSetters.commitKeyHash(composer2);
                    ComposerSetters.set(composer2, ComposeNode.Setters.SET_MODIFIER, materialized2);
                    // A weight of 1 passes the positive check. Weights above Float.MAX_VALUE would
                    // be clamped, so the spacer gets weight 1.0 with fill true and takes the free
                    // width ahead of the hex input.
                    float f = 1;
                    StateValue textValue = colorText;
                    if (!(f > 0.0d)) {
                        Throwers.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    Spacers.spacer(composer2, new WeightFillElement(f > Float.MAX_VALUE ? Float.MAX_VALUE : f, true));
                    // The current hex text is read from the text state.
                    String hexText = (String) textValue.getValue();
                    Object hexCallback = composer2.rememberedValue();
                    if (hexCallback == Composer2.Companion.EMPTY) {
                        // Remembered once, like the picker callback. It is given the text state
                        // and all three colour components.
                        ColorStateLambda hexLambda = new ColorStateLambda(textValue, hue, saturation, value, (byte) 1);
                        composer2.updateRememberedValue(hexLambda);
                        hexCallback = hexLambda;
                    }
                    ColorPickerComponents.hexInput(hexText, (OneArgFunction) hexCallback, null, composer2, 48);
                    Spacers.spacer(composer2, androidx.compose.foundation.layout.b.q(ComposeTheme.Companion.INSTANCE, 12.0f));
                    // The swatch is sized 44, clipped to the default shape, filled with the HSV
                    // colour and given a border of 1.0 in the outline colour, using the same
                    // shape.
                    ComposeTheme swatchModifier = androidx.compose.foundation.layout.b.m(ComposeTheme.Companion.INSTANCE, 44.0f);
                    CornerShape swatchShape = Shapes.DEFAULT;
                    // Color.HSVToColor takes hue in degrees (0 to 360) and saturation and value in
                    // 0 to 1, and returns an opaque ARGB int. For example, {0, 1, 1} gives
                    // 0xFFFF0000. The colour is recomputed on each composition.
                    Boxes.box(Borders.border(Backgrounds.background(Clipping.clip(swatchModifier, swatchShape),
                            ColorUtils.fromArgb(Color.HSVToColor(new float[]{hue.getFloatValue(), saturation.getFloatValue(),
                            value.getFloatValue()})), RectShapes.RECTANGLE), 1.0f,
                            ColorResources.resolveColor(composer2, com.daltarel.freepik.R.color.mc_outline_border), swatchShape), composer2, 0);
                    // Closes the hex row opened above, returning to the column.
                    composer2.endNode();
                    float hueForSlider = hue.getFloatValue();
                    Object hueCallback = composer2.rememberedValue();
                    if (hueCallback == Composer2.Companion.EMPTY) {
                        // The slider callback is also remembered once, over all four states.
                        hueCallback = new HueStateLambda(hue, saturation, value, textValue, (byte) 5);
                        composer2.updateRememberedValue(hueCallback);
                    }
                    ColorPickerComponents.hueSlider(hueForSlider, (OneArgFunction) hueCallback, null, composer2, 48);
                    ComposeTheme buttonRowModifier = androidx.compose.foundation.layout.b.d(ComposeTheme.Companion.INSTANCE, 1.0f);
                    // The button row reuses the start arrangement but aligns its children to the
                    // top.
                    MeasureInfo buttonRowPolicy = BoxMeasurement.rowMeasurePolicy(startArrangement, Alignments.Companion.TOP, composer2, 0);
                    int hashCode3 = Long.hashCode(composer2.getCompoundKeyHash());
                    CompositionLocals locals3 = composer2.getCurrentCompositionLocalMap();
                    ComposeTheme materialized3 = ModifierUtilsKt.materializeModifier(composer2, buttonRowModifier);
                    if (composer2.getApplier() == null) {
                        PaddingUtils.invalidApplier();
                        throw null;
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(LayoutNode.b0);
                    } else {
                        composer2.useNode();
                    }
                    ComposerSetters.set(composer2, ComposeNode.Setters.SET_MEASURE_POLICY, buttonRowPolicy);
                    ComposerSetters.set(composer2, ComposeNode.Setters.SET_LOCALS, locals3);
                    ComposerSetters.set(composer2, ComposeNode.Setters.SET_KEY_HASH, Integer.valueOf(hashCode3));
                    ComposerSetters.commitKeyHash(composer2);
                    ComposerSetters.set(composer2, ComposeNode.Setters.SET_MODIFIER, materialized3);
                    if (!(f > 0.0d)) {
                        Throwers.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // Same weight-1 spacer, pushing the confirm button to the row's end.
                    Spacers.spacer(composer2, new WeightFillElement(f > Float.MAX_VALUE ? Float.MAX_VALUE : f, true));
                    OneArgFunction onAction = this.onAction;
                    // This is the only callback rebuilt on change. If onAction differs from the
                    // previous composition, a new ColorResultLambda captures it; otherwise the
                    // stored one is reused.
                    boolean changed = composer2.changed(onAction);
                    Object confirmCallback = composer2.rememberedValue();
                    if (changed || confirmCallback == Composer2.Companion.EMPTY) {
                        confirmCallback = new ColorResultLambda(onAction, hue, saturation, value, (byte) 5);
                        composer2.updateRememberedValue(confirmCallback);
                    }
                    ColorPickerComponents.confirmButton((NoArgFunction) confirmCallback, null, composer2, 0);
                    // Closes the button row, then the column, in reverse order of opening.
                    composer2.endNode();
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Sets tag 1. Value is stored in content and the hex text in binding, which is the reverse of
     * what tag 0 uses those slots for.
     */
    public ScreenContentLambda(FloatValueState hue, FloatValueState saturation, FloatValueState value, MutableState colorText, OneArgFunction onAction) {
        this.tag = 1;
        this.state = hue;
        this.config = saturation;
        this.content = value;
        this.binding = colorText;
        this.onAction = onAction;
    }
}
