/*
 * Builds the control bar above the image editor for each tool mode, and in one mode a single
 * palette entry; a byte picks which of six bodies invoke composes. Most bodies take the same path:
 * read the changed flags, ask the composer whether to run, then emit a back button, spacers,
 * optional buttons and an apply button whose state comes from uiState. Click actions are built
 * from the handler and kept in the composer's remembered slots, so they are rebuilt only when the
 * handler instance changes. The remember calls and groups must keep the same order on every pass
 * for a given state.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Serves as a three-argument composable body; for most variants the arguments are a column scope,
 * the composer and the changed flags, but variant 4 receives an item index in place of the scope.
 */
public final class EditorActionsLambda implements TriFunction {
    /**
     * Selects the body in invoke: 0 to 4 each have their own case and any other value falls to the
     * default body.
     */
    public final byte variant;
    /**
     * Receives every UI event; each button wraps it with a byte code into a no-argument action,
     * and a change of this instance is what forces those actions to be rebuilt.
     */
    public final Function1 handler;
    /**
     * Editor state read for visibility and enabled flags; it is fixed at construction, so a new
     * state needs a new instance.
     */
    public final ImageEditorViewModel2.UiState uiState;

    /**
     * Fixes the variant at 4, the palette-entry body, so callers using this constructor must pass
     * an Integer index as the first invoke argument.
     */
    public EditorActionsLambda(Function1 handler, ImageEditorViewModel2.UiState uiState) {
        this.variant = 4;
        this.uiState = uiState;
        this.handler = handler;
    }

    /**
     * Always returns Unit; the casts on p2, p3 and p4 throw ClassCastException if the argument
     * types don't match the variant.
     */
    @Override
    public final Object invoke(Object p2, Object p3, Object p4) {
        byte variant = this.variant;
        ImageEditorViewModel2.UiState uiState = this.uiState;
        Function1 handler = this.handler;
        Modifier.Companion companion = Modifier.Companion;
        // Sentinel the composer returns for a slot not yet filled; comparing against it by
        // reference detects the first composition.
        MediaController.EmptyHolder.Marker emptyState = MediaController.EmptyHolder.INSTANCE;
        switch (variant) {
            // Variant 0, for background and adjustment tools: the bar grows or shrinks with
            // isAdjustment, isColorOperation, isRemoveBackground and the background mode.
            case 0: {
                VectorTransform column = (VectorTransform) p2;
                MediaController composer = (MediaController) p3;
                int changedFlags = (Integer) p4;
                // Calling getClass dereferences the scope, so a null column fails here with
                // NullPointerException.
                column.getClass();
                // When the caller left the bits under mask 6 at zero, the body works them out
                // itself: 4 if the composer reports the scope as changed, 2 otherwise.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= composer.changed(column) ? 4 : 2;
                }
                // The low bit and a test of the bits under 0x13 decide whether to run; flags 18
                // give 18 & 0x13 = 18, so the second argument is false, while flags 2 give 2 and
                // it is true. When this returns false the else branch skips the group and the
                // earlier output stays.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x13) != 18)) {
                    String closeLabel = ComposeHelpers2.getResourceString(composer,
                            com.daltarel.freepik.R.string.accessibility_image_editor_close_prompt);
                    // Remember pattern: build a new back action when the handler changed or the
                    // slot still holds the empty sentinel, then store it so later passes reuse the
                    // same object.
                    boolean closeChanged = composer.changed(handler);
                    Object closeAction = composer.rememberedValue();
                    if (closeChanged || closeAction == emptyState) {
                        closeAction = new SettingsClickAction(handler, (byte) 3);
                        composer.updateRememberedValue(closeAction);
                    }
                    ImageEditorPromptKt.iconButton(com.daltarel.freepik.R.drawable.ic_arrow_back_simple, closeLabel,
                            (Function0) closeAction, null, composer, 0, 8);
                    // Fixed gap of 12 between the back button and the next control.
                    CursorUtil.spacer(composer, androidx.compose.foundation.layout.b.q(companion, 12.0F));
                    if (uiState.isAdjustment()) {
                        // Each branch opens a group with its own key so the composer can tell the
                        // two shapes apart; the empty else group keeps the call sequence balanced.
                        composer.startReplaceableGroup(-28149194);
                        String resetLabel = ComposeHelpers2.getResourceString(composer,
                                com.daltarel.freepik.R.string.accessibility_image_editor_reset_adjust);
                        boolean resetChanged = composer.changed(handler);
                        Object resetAction = composer.rememberedValue();
                        if (resetChanged || resetAction == emptyState) {
                            resetAction = new CloseClickAction(handler, (byte) 3);
                            composer.updateRememberedValue(resetAction);
                        }
                        ImageEditorPromptKt.iconButton(com.daltarel.freepik.R.drawable.ic_refresh, resetLabel,
                                (Function0) resetAction, null, composer, 0, 8);
                        CursorUtil.spacer(composer, androidx.compose.foundation.layout.b.q(companion, 8.0F));
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(-27816688);
                        composer.endReplaceableGroup();
                    }
                    // Unlike the other conditionals, both branches open a group here and share the
                    // single end call after the if.
                    if (uiState.isColorOperation()) {
                        composer.startReplaceableGroup(-1524912045);
                        BackgroundEditorPanels.ColorModeList(uiState, handler, composer, 0);
                    } else {
                        composer.startReplaceableGroup(-27601424);
                    }
                    composer.endReplaceableGroup();
                    // Spacer whose modifier comes from the column scope with factor 1, placed
                    // before the trailing controls.
                    CursorUtil.spacer(composer, column.scale(companion, 1.0F));
                    // TopBar gets spacing 8 and flag value 384 here, while variant 1 passes 0.0F
                    // with flags 0 and 4.
                    TopBarComposable.TopBar(uiState, handler, 8.0F, composer, 384, 0);
                    // The settings button appears only for background removal in REPLACE mode;
                    // every other case gets an empty group.
                    if (uiState.isRemoveBackground() && uiState.backgroundMode == EnumKeyD.REPLACE) {
                        composer.startReplaceableGroup(-27405969);
                        String settingsLabel = ComposeHelpers2.getResourceString(composer,
                                com.daltarel.freepik.R.string.accessibility_image_editor_settings);
                        boolean settingsChanged = composer.changed(handler);
                        Object settingsAction = composer.rememberedValue();
                        if (settingsChanged || settingsAction == emptyState) {
                            settingsAction = new EditorActionInvoker(handler, (byte) 3);
                            composer.updateRememberedValue(settingsAction);
                        }
                        ImageEditorPromptKt.iconButton(com.daltarel.freepik.R.drawable.ic_settings_v2, settingsLabel,
                                (Function0) settingsAction, null, composer, 0, 8);
                        CursorUtil.spacer(composer, androidx.compose.foundation.layout.b.q(companion, 8.0F));
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(-27066736);
                        composer.endReplaceableGroup();
                    }
                    // Apply button for background removal; its first argument comes from
                    // isReadyToApply, and the active-tool and layer flags go alongside.
                    if (uiState.isRemoveBackground()) {
                        composer.startReplaceableGroup(-27002039);
                        boolean readyToApply = uiState.isReadyToApply();
                        boolean applyChanged = composer.changed(handler);
                        Object applyAction = composer.rememberedValue();
                        if (applyChanged || applyAction == emptyState) {
                            applyAction = new SettingsClickAction(handler, (byte) 4);
                            composer.updateRememberedValue(applyAction);
                        }
                        ImageEditorPromptKt.applyButton(readyToApply, (Function0) applyAction, null,
                                com.daltarel.freepik.R.string.image_editor_bg_remove_action,
                                uiState.isToolActive(), uiState.canApplyLayer(), composer, 0, 4);
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(-26534032);
                        composer.endReplaceableGroup();
                    }
                } else {
                    // Skipping keeps what the last composition emitted for this group.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 1, the generate tool: back button, TopBar, an 8 gap and an apply button
            // driven by needsCameraUpdate, with no conditional groups.
            case 1: {
                VectorTransform column = (VectorTransform) p2;
                MediaController composer = (MediaController) p3;
                int changedFlags = (Integer) p4;
                column.getClass();
                if ((changedFlags & 6) == 0) {
                    changedFlags |= composer.changed(column) ? 4 : 2;
                }
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x13) != 18)) {
                    String closeLabel = ComposeHelpers2.getResourceString(composer,
                            com.daltarel.freepik.R.string.accessibility_image_editor_close_prompt);
                    boolean closeChanged = composer.changed(handler);
                    Object closeAction = composer.rememberedValue();
                    if (closeChanged || closeAction == emptyState) {
                        closeAction = new EditorActionInvoker(handler, (byte) 6);
                        composer.updateRememberedValue(closeAction);
                    }
                    ImageEditorPromptKt.iconButton(com.daltarel.freepik.R.drawable.ic_arrow_back_simple, closeLabel,
                            (Function0) closeAction, null, composer, 0, 8);
                    CursorUtil.spacer(composer, column.scale(companion, 1.0F));
                    TopBarComposable.TopBar(uiState, handler, 0.0F, composer, 0, 4);
                    CursorUtil.spacer(composer, androidx.compose.foundation.layout.b.q(companion, 8.0F));
                    boolean cameraUpdate = uiState.needsCameraUpdate();
                    boolean applyChanged = composer.changed(handler);
                    Object applyAction = composer.rememberedValue();
                    if (applyChanged || applyAction == emptyState) {
                        // Same remember pattern; the byte code differs per button so the handler
                        // can tell the actions apart.
                        applyAction = new SettingsClickAction(handler, (byte) 7);
                        composer.updateRememberedValue(applyAction);
                    }
                    ImageEditorPromptKt.applyButton(cameraUpdate, (Function0) applyAction, null,
                            com.daltarel.freepik.R.string.generate, uiState.isToolActive(),
                            uiState.canApplyLayer(), composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 2, the resize tool: like variant 1 but with a settings button before the
            // apply button, which is driven by isResizeActive.
            case 2: {
                VectorTransform column = (VectorTransform) p2;
                MediaController composer = (MediaController) p3;
                int changedFlags = (Integer) p4;
                column.getClass();
                if ((changedFlags & 6) == 0) {
                    changedFlags |= composer.changed(column) ? 4 : 2;
                }
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x13) != 18)) {
                    String closeLabel = ComposeHelpers2.getResourceString(composer,
                            com.daltarel.freepik.R.string.accessibility_image_editor_close_prompt);
                    boolean closeChanged = composer.changed(handler);
                    Object closeAction = composer.rememberedValue();
                    if (closeChanged || closeAction == emptyState) {
                        closeAction = new CloseClickAction(handler, (byte) 17);
                        composer.updateRememberedValue(closeAction);
                    }
                    ImageEditorPromptKt.iconButton(com.daltarel.freepik.R.drawable.ic_arrow_back_simple, closeLabel,
                            (Function0) closeAction, null, composer, 0, 8);
                    CursorUtil.spacer(composer, column.scale(companion, 1.0F));
                    TopBarComposable.TopBar(uiState, handler, 8.0F, composer, 384, 0);
                    String settingsLabel = ComposeHelpers2.getResourceString(composer,
                            com.daltarel.freepik.R.string.accessibility_image_editor_settings);
                    boolean settingsChanged = composer.changed(handler);
                    Object settingsAction = composer.rememberedValue();
                    if (settingsChanged || settingsAction == emptyState) {
                        settingsAction = new EditorActionInvoker(handler, (byte) 12);
                        composer.updateRememberedValue(settingsAction);
                    }
                    ImageEditorPromptKt.iconButton(com.daltarel.freepik.R.drawable.ic_settings_v2, settingsLabel,
                            (Function0) settingsAction, null, composer, 0, 8);
                    CursorUtil.spacer(composer, androidx.compose.foundation.layout.b.q(companion, 8.0F));
                    boolean resizeActive = uiState.isResizeActive();
                    boolean applyChanged = composer.changed(handler);
                    Object applyAction = composer.rememberedValue();
                    if (applyChanged || applyAction == emptyState) {
                        applyAction = new SettingsClickAction(handler, (byte) 17);
                        composer.updateRememberedValue(applyAction);
                    }
                    ImageEditorPromptKt.applyButton(resizeActive, (Function0) applyAction, null,
                            com.daltarel.freepik.R.string.image_editor_tool_resize, uiState.isToolActive(),
                            uiState.canApplyLayer(), composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 3, the restyle tool: back button, TopBar and an apply button driven by
            // isRestyleAvailable, with no settings button.
            case 3: {
                VectorTransform column = (VectorTransform) p2;
                MediaController composer = (MediaController) p3;
                int changedFlags = (Integer) p4;
                column.getClass();
                if ((changedFlags & 6) == 0) {
                    changedFlags |= composer.changed(column) ? 4 : 2;
                }
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x13) != 18)) {
                    String closeLabel = ComposeHelpers2.getResourceString(composer,
                            com.daltarel.freepik.R.string.accessibility_image_editor_close_prompt);
                    boolean closeChanged = composer.changed(handler);
                    Object closeAction = composer.rememberedValue();
                    if (closeChanged || closeAction == emptyState) {
                        closeAction = new CloseClickAction(handler, (byte) 18);
                        composer.updateRememberedValue(closeAction);
                    }
                    ImageEditorPromptKt.iconButton(com.daltarel.freepik.R.drawable.ic_arrow_back_simple, closeLabel,
                            (Function0) closeAction, null, composer, 0, 8);
                    CursorUtil.spacer(composer, column.scale(companion, 1.0F));
                    TopBarComposable.TopBar(uiState, handler, 8.0F, composer, 384, 0);
                    boolean restyleAvailable = uiState.isRestyleAvailable();
                    boolean applyChanged = composer.changed(handler);
                    Object applyAction = composer.rememberedValue();
                    if (applyChanged || applyAction == emptyState) {
                        applyAction = new EditorActionInvoker(handler, (byte) 14);
                        composer.updateRememberedValue(applyAction);
                    }
                    ImageEditorPromptKt.applyButton(restyleAvailable, (Function0) applyAction, null,
                            com.daltarel.freepik.R.string.image_editor_restyle_action, uiState.isToolActive(),
                            uiState.canApplyLayer(), composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 4 composes one palette entry; p2 is the entry index, so the flags come from
            // changedInt rather than from a scope.
            case 4: {
                int index = (Integer) p2;
                MediaController composer = (MediaController) p3;
                int changedFlags = (Integer) p4;
                if ((changedFlags & 6) == 0) {
                    changedFlags |= composer.changedInt(index) ? 4 : 2;
                }
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x13) != 18)) {
                    // Looks the entry up by index in curvePoints; the index must be valid for that
                    // list.
                    ColorPalette palette = uiState.curvePoints.get(index);
                    ColorPalette anchor = uiState.anchor;
                    Integer anchorId;
                    // A null anchor leaves anchorId null, which makes isAnchor false below.
                    if (anchor != null) {
                        anchorId = anchor.id;
                    } else {
                        anchorId = null;
                    }
                    int paletteId = palette.id;
                    // The entry counts as the anchor only when both ids exist and match: anchor id
                    // 7 with palette id 7 gives true, a null anchor gives false.
                    boolean isAnchor = anchorId != null && anchorId.intValue() == paletteId;
                    // Entries are shown locked whenever the user is not premium.
                    boolean isPremiumLocked = !uiState.isPremiumUser;
                    // The non-short-circuit | makes both checks run on every pass, so the composer
                    // sees the same calls; the action is rebuilt if either the handler or the
                    // palette instance changed.
                    boolean selectChanged = composer.changed(handler) | composer.changedInstance(palette);
                    Object selectAction = composer.rememberedValue();
                    if (selectChanged || selectAction == emptyState) {
                        // The action captures this palette so a click reports which entry was
                        // chosen.
                        selectAction = new DispatchingAction(handler, palette, (byte) 23);
                        composer.updateRememberedValue(selectAction);
                    }
                    RestyleComponents.palettePicker(palette, isAnchor, isPremiumLocked, (Function0) selectAction, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any variant other than 0 to 4, the skin tool: back button and an apply button driven
            // by canApplySkin, with no TopBar.
            default: {
                VectorTransform column = (VectorTransform) p2;
                MediaController composer = (MediaController) p3;
                int changedFlags = (Integer) p4;
                column.getClass();
                if ((changedFlags & 6) == 0) {
                    changedFlags |= composer.changed(column) ? 4 : 2;
                }
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x13) != 18)) {
                    String closeLabel = ComposeHelpers2.getResourceString(composer,
                            com.daltarel.freepik.R.string.accessibility_image_editor_close_prompt);
                    boolean closeChanged = composer.changed(handler);
                    Object closeAction = composer.rememberedValue();
                    if (closeChanged || closeAction == emptyState) {
                        closeAction = new EditorActionInvoker(handler, (byte) 17);
                        composer.updateRememberedValue(closeAction);
                    }
                    ImageEditorPromptKt.iconButton(com.daltarel.freepik.R.drawable.ic_arrow_back_simple, closeLabel,
                            (Function0) closeAction, null, composer, 0, 8);
                    CursorUtil.spacer(composer, column.scale(companion, 1.0F));
                    boolean canApplySkin = uiState.canApplySkin();
                    boolean applyChanged = composer.changed(handler);
                    Object applyAction = composer.rememberedValue();
                    if (applyChanged || applyAction == emptyState) {
                        applyAction = new SettingsClickAction(handler, (byte) 21);
                        composer.updateRememberedValue(applyAction);
                    }
                    ImageEditorPromptKt.applyButton(canApplySkin, (Function0) applyAction, null,
                            com.daltarel.freepik.R.string.image_editor_skin_apply, uiState.isToolActive(),
                            uiState.canApplyLayer(), composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor; the variant comes first, and values outside 0 to 4 select the default
     * body.
     */
    public EditorActionsLambda(byte variant, Function1 handler, ImageEditorViewModel2.UiState uiState) {
        this.variant = variant;
        this.handler = handler;
        this.uiState = uiState;
    }
}
