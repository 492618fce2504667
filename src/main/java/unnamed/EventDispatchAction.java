/*
 * A no-argument callback that, when invoked, sends one fixed event to the wrapped one-argument
 * action. The byte given at construction picks the event. Most kinds send image-editor actions.
 * Kinds 6 to 8 send filter-settings events, 11 and 12 send invite actions, and 13 sends an
 * episode-detail dismiss. The action receives whichever event type its kind selects, so the kind
 * and the action have to be paired to match.
 */
package unnamed;

public final class EventDispatchAction implements NoArgFunction {
    /**
     * Picks the event that invoke sends; every value above 18 falls to the default branch.
     */
    public final byte kind;
    public final OneArgFunction action;

    public EventDispatchAction(OneArgFunction oneArgFunction, byte b) {
        this.kind = b;
        this.action = oneArgFunction;
    }

    @Override
    public final Object invoke() {
        // Every branch returns UnitValue.INSTANCE and discards what the action returns, so callers
        // never see a result.
        switch (this.kind) {
            case 0:
                // LutSelected carries null here, not a LUT.
                this.action.invoke(new ImageEditorViewModel.EditorAction.LutSelected(null));
                return UnitValue.INSTANCE;
            case 1:
                this.action.invoke(ImageEditorViewModel.EditorAction.ResetAdjust2.INSTANCE);
                return UnitValue.INSTANCE;
            case 2:
                // Kinds 2, 14 and 16 all send ToggleSettingsMenu, so they behave the same.
                this.action.invoke(ImageEditorViewModel.EditorAction.ToggleSettingsMenu.INSTANCE);
                return UnitValue.INSTANCE;
            case 3:
                this.action.invoke(new ImageEditorViewModel.EditorAction.BackgroundModeChanged(BackgroundMode.TRANSPARENT));
                return UnitValue.INSTANCE;
            case 4:
                this.action.invoke(new ImageEditorViewModel.EditorAction.ColorFillModeChanged(ColorFillMode.GRADIENT));
                return UnitValue.INSTANCE;
            case 5:
                // Kind 5 sends the same CloseTool event as the default branch.
                this.action.invoke(ImageEditorViewModel.EditorAction.CloseTool.INSTANCE);
                return UnitValue.INSTANCE;
            case 6:
                // TextEntered is sent with an empty string, not null.
                this.action.invoke(new FilterSettings.Event.TextEntered(""));
                return UnitValue.INSTANCE;
            case 7:
                this.action.invoke(FilterSettings.Event.Confirm.INSTANCE);
                return UnitValue.INSTANCE;
            case 8:
                this.action.invoke(FilterSettings.Event.Cancel.INSTANCE);
                return UnitValue.INSTANCE;
            case 9:
                this.action.invoke(new ImageEditorViewModel.EditorAction.SetToolBoxCollapsed(true));
                return UnitValue.INSTANCE;
            case 10:
                this.action.invoke(ImageEditorViewModel.EditorAction.DiscardBackground.INSTANCE);
                return UnitValue.INSTANCE;
            case 11:
                // SelectItem is sent with null as its item.
                this.action.invoke(new InviteState.Action.SelectItem(null));
                return UnitValue.INSTANCE;
            case 12:
                this.action.invoke(InviteState.Action.Close.INSTANCE);
                return UnitValue.INSTANCE;
            case 13:
                this.action.invoke(com.daltarel.freepik.features.originals.presentation.ui.OriginalEpisodeDetailFragmentViewModel.UiEvents.Dismiss.INSTANCE);
                return UnitValue.INSTANCE;
            case 14:
                this.action.invoke(ImageEditorViewModel.EditorAction.ToggleSettingsMenu.INSTANCE);
                return UnitValue.INSTANCE;
            case 15:
                this.action.invoke(ImageEditorViewModel.EditorAction.AddRelightLight.INSTANCE);
                return UnitValue.INSTANCE;
            case 16:
                this.action.invoke(ImageEditorViewModel.EditorAction.ToggleSettingsMenu.INSTANCE);
                return UnitValue.INSTANCE;
            case 17:
                this.action.invoke(new ImageEditorViewModel.EditorAction.RetouchModeChanged(ErasingMode.REPLACE));
                return UnitValue.INSTANCE;
            case 18:
                this.action.invoke(ImageEditorViewModel.EditorAction.ApplyRetouch.INSTANCE);
                return UnitValue.INSTANCE;
            default:
                this.action.invoke(ImageEditorViewModel.EditorAction.CloseTool.INSTANCE);
                return UnitValue.INSTANCE;
        }
    }
}
