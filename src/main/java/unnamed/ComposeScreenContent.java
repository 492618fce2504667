/*
 * Emits one piece of an image editor panel as a Compose three-argument lambda, with the branch
 * chosen by kind. Kind 0 emits a column with a title followed by either a loading spinner or a
 * lazy grid of LUT options. Kind 1 emits the restyle option item for one grid index. Any other
 * kind emits a top row with a back button and an apply button. All branches read the shared
 * EditState, pass the same callback to remembered wrapper lambdas, and either emit their body or
 * call skipToGroupEnd according to the changed flags.
 */
package unnamed;

import androidx.compose.foundation.layout.b;
import androidx.compose.ui.node.LayoutNode;

import java.util.List;

public final class ComposeScreenContent implements ThreeArgFunction {
    /**
     * Selects the invoke branch: 0 for the column panel, 1 for a single option item, and any other
     * value, including the 2 set by the two-argument constructor, for the top row.
     */
    public final byte kind;
    public final EditorStates.EditState state;
    public final OneArgFunction callback;

    public ComposeScreenContent(byte kind, OneArgFunction function1, EditorStates.EditState editState) {
        this.kind = kind;
        this.state = editState;
        this.callback = function1;
    }

    public ComposeScreenContent(OneArgFunction function1, EditorStates.EditState editState) {
        this.kind = (byte) 2;
        this.callback = function1;
        this.state = editState;
    }

    @Override // unnamed.ThreeArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch ((int) this.kind) {
            case 0:
                ColumnContentScope columnScope = (ColumnContentScope) obj;
                Composer2 composer2 = (Composer2) obj2;
                int changedFlags = (Integer) obj3;
                columnScope.getClass();
                // The second shouldExecute argument is false only when the flags masked by 17
                // equal exactly 16. When shouldExecute returns false the body is not emitted and
                // skipToGroupEnd keeps the earlier output.
                if (composer2.shouldExecute(changedFlags & 1, (changedFlags & 17) != 16)) {
                    ComposeTheme.Companion modifierCompanion = ComposeTheme.Companion.INSTANCE;
                    ComposeTheme columnModifier = PaddingUtils.sidePadding(PaddingUtils.symmetricPadding(b.d(modifierCompanion, 1.0f), 16.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 24.0f, 7);
                    LayoutSpacing.Spaced spacing = new LayoutSpacing.Spaced(12.0f, true, new ListenerDispatcher((byte) 24));
                    LayoutMeasurePolicy columnPolicy = BoxMeasurePolicies.columnPolicy(spacing, Alignments.Companion.columnAlignment, composer2, 6);
                    // The compound key hash, current locals and composed modifier are captured
                    // before the node starts, and the setters below write them into it.
                    int keyHash = Long.hashCode(composer2.getCompoundKeyHash());
                    LocalValueMap localValues = composer2.getCurrentLocals();
                    ComposeTheme nodeModifier = ModifierUtilsKt.composeModifier(composer2, columnModifier);
                    UiNode.COMPANION.getClass();
                    // If invalidApplier returns instead of throwing, throw null raises a
                    // NullPointerException, so no node is started without an applier.
                    if (composer2.getApplier() == null) {
                        PaddingUtils.invalidApplier();
                        throw null;
                    }
                    // A new LayoutNode is created while the composer is inserting; otherwise the
                    // existing node is reused. This node stays open until the endNode after the
                    // spinner/grid choice, so both branches must leave the node calls balanced.
                    composer2.startReusableNode();
                    if (composer2.isInserting()) {
                        composer2.createNode(LayoutNode.b0);
                    } else {
                        composer2.useNode();
                    }
                    ComposerSetters.set(composer2, UiNode.Setters.setMeasurePolicy, columnPolicy);
                    ComposerSetters.set(composer2, UiNode.Setters.setLocals, localValues);
                    ComposerSetters.set(composer2, UiNode.Setters.setCompositeKeyHash, Integer.valueOf(keyHash));
                    ComposerSetters.finishUpdates(composer2);
                    ComposerSetters.set(composer2, UiNode.Setters.setModifier, nodeModifier);
                    String title = CountUtils.string(composer2, com.daltarel.freepik.R.string.image_editor_adjust_lut_title);
                    TextStyleSpec titleStyle = TextStyleSpec.copy(EffectRunner.baseTextStyle, 0L, TextUnits.sp(16), FontWeights.titleWeight, null, 0L, 0L, null, null, 16777209);
                    TextComponent.text(title, null, ColorResources.color(composer2, com.daltarel.freepik.R.color.mc_text_foreground_1), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer2, 0, 0, 131066);
                    List<LutOption> lutOptions = this.state.lutOptions;
                    // The spinner shows only while autoApply is true and there are no options yet.
                    // With autoApply false, an empty list takes the grid branch and shows no
                    // items.
                    if (this.state.autoApply && lutOptions.isEmpty()) {
                        // Still loading: show a spinner in place of the grid
                        composer2.startReplaceGroup(1915710970);
                        ComposeTheme boxModifier = b.e(b.d(modifierCompanion, 1.0f), 160.0f);
                        MeasurePolicy2 boxPolicy = BoxPolicyFactory.create(Alignments.Companion.boxAlignment, false);
                        int keyHash2 = Long.hashCode(composer2.getCompoundKeyHash());
                        LocalValueMap localValues2 = composer2.getCurrentLocals();
                        ComposeTheme nodeModifier2 = ModifierUtilsKt.composeModifier(composer2, boxModifier);
                        if (composer2.getApplier() == null) {
                            PaddingUtils.invalidApplier();
                            throw null;
                        }
                        composer2.startReusableNode();
                        if (composer2.isInserting()) {
                            composer2.createNode(LayoutNode.b0);
                        } else {
                            composer2.useNode();
                        }
                        ComposerSetters.set(composer2, UiNode.Setters.setMeasurePolicy, boxPolicy);
                        ComposerSetters.set(composer2, UiNode.Setters.setLocals, localValues2);
                        ComposerSetters.set(composer2, UiNode.Setters.setCompositeKeyHash, Integer.valueOf(keyHash2));
                        ComposerSetters.finishUpdates(composer2);
                        ComposerSetters.set(composer2, UiNode.Setters.setModifier, nodeModifier2);
                        ProgressIndicators.circularIndicator(null, ColorResources.color(composer2, com.daltarel.freepik.R.color.mc_brand_blue_mid), 0.0f, 0L, 0, 0.0f, composer2, 0, 61);
                        // Closes only the spinner box; the outer column node is still open.
                        composer2.endNode();
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(1915992636);
                        GridSpec.ItemsHolder itemsHolder = new GridSpec.ItemsHolder(3);
                        LayoutSpacing.Spaced spacing2 = new LayoutSpacing.Spaced(10.0f, true, new ListenerDispatcher((byte) 24));
                        LayoutSpacing.Spaced spacing3 = new LayoutSpacing.Spaced(10.0f, true, new ListenerDispatcher((byte) 24));
                        ComposeTheme gridModifier = b.g(b.d(modifierCompanion, 1.0f), 0.0f, 1);
                        // Uses | rather than || so all three change checks run on every pass, even
                        // after one of them reports a change.
                        boolean changed = composer2.changedInstance(this.state) | composer2.changedInstance(this.callback) | composer2.changed(lutOptions);
                        Object remembered = composer2.rememberedValue();
                        // The item-content lambda is rebuilt only when the state, callback or
                        // option list changed, or on the first pass, where the slot holds
                        // EmptySlot. Otherwise the remembered instance is passed to the grid
                        // again.
                        if (changed || remembered == Composer2.ComposerCompanion.EmptySlot) {
                            remembered = new ItemContentLambda(lutOptions, this.state, this.callback, (byte) 8);
                            composer2.updateRememberedValue(remembered);
                        }
                        // The grid receives the items holder built with 3, two spacing arguments
                        // of 10 each, and the remembered item lambda.
                        LazyGrids.verticalGrid(itemsHolder, gridModifier, null, null, spacing3, spacing2, null, false, null, (OneArgFunction) remembered, composer2, 1769520, 0, 924);
                        composer2.endReplaceGroup();
                    }
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 1:
                int index = (Integer) obj;
                Composer2 composer22 = (Composer2) obj2;
                int changedFlags2 = (Integer) obj3;
                // When mask 6 is zero the caller gave no change bits for index, so the composer
                // compares it and adds 4 if it changed or 2 if not. Example: incoming flags 16
                // with an unchanged index become 18, which makes the second shouldExecute argument
                // false.
                if ((changedFlags2 & 6) == 0) {
                    changedFlags2 |= composer22.changedInt(index) ? 4 : 2;
                }
                if (composer22.shouldExecute(changedFlags2 & 1, (changedFlags2 & 19) != 18)) {
                    ItemEvent itemEvent = this.state.restyleOptions.get(index);
                    ItemEvent itemEvent2 = this.state.activeStroke;
                    Integer activeId = itemEvent2 != null ? itemEvent2.id : null;
                    int itemId = itemEvent.id;
                    // An option is selected only when an active stroke exists and its id equals
                    // this option's id. A null activeStroke leaves every item unselected.
                    boolean selected = activeId != null && activeId.intValue() == itemId;
                    boolean changed2 = composer22.changedInstance(this.callback) | composer22.changed(itemEvent);
                    Object remembered2 = composer22.rememberedValue();
                    // The click action that wraps the callback and the option is remembered, so
                    // recompositions with the same pair reuse one instance.
                    if (changed2 || remembered2 == Composer2.ComposerCompanion.EmptySlot) {
                        remembered2 = new TaskDispatcher4(this.callback, itemEvent, (byte) 2);
                        composer22.updateRememberedValue(remembered2);
                    }
                    StyleOptionViews.optionItem(itemEvent, selected, (NoArgFunction) remembered2, composer22, 0);
                } else {
                    composer22.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                RowContentScope rowScope = (RowContentScope) obj;
                Composer2 composer23 = (Composer2) obj2;
                int changedFlags3 = (Integer) obj3;
                rowScope.getClass();
                // As in the item branch, when the bits under mask 6 are empty they are filled with
                // 4 or 2 from comparing the row scope instance.
                if ((changedFlags3 & 6) == 0) {
                    changedFlags3 |= composer23.changedInstance(rowScope) ? 4 : 2;
                }
                if (composer23.shouldExecute(changedFlags3 & 1, (changedFlags3 & 19) != 18)) {
                    String closeDescription = CountUtils.string(composer23, com.daltarel.freepik.R.string.accessibility_image_editor_close_prompt);
                    boolean changed3 = composer23.changedInstance(this.callback);
                    Object remembered3 = composer23.rememberedValue();
                    if (changed3 || remembered3 == Composer2.ComposerCompanion.EmptySlot) {
                        remembered3 = new EventDispatchAction(this.callback, (byte) 19);
                        composer23.updateRememberedValue(remembered3);
                    }
                    EffectRunner.backButton(com.daltarel.freepik.R.drawable.ic_arrow_back_simple, closeDescription, (NoArgFunction) remembered3, null, composer23, 0, 8);
                    // A spacer weighted 1.0 through the row scope sits between the back button and
                    // the apply button.
                    CountUtils.spacer(composer23, rowScope.weight(ComposeTheme.Companion.INSTANCE, 1.0f, true));
                    boolean applyEnabled = this.state.isApplyEnabled();
                    boolean changed4 = composer23.changedInstance(this.callback);
                    Object remembered4 = composer23.rememberedValue();
                    if (changed4 || remembered4 == Composer2.ComposerCompanion.EmptySlot) {
                        remembered4 = new CallbackLambda(this.callback, (byte) 21);
                        composer23.updateRememberedValue(remembered4);
                    }
                    // The apply button's enabled flag, button state and style all come from
                    // EditState. Its click action wraps the callback and is remembered the same
                    // way as the back action.
                    EffectRunner.applyButton(applyEnabled, (NoArgFunction) remembered4, null, com.daltarel.freepik.R.string.image_editor_skin_apply, this.state.applyButtonState(), this.state.applyButtonStyle(), composer23, 0, 4);
                } else {
                    composer23.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }
}
