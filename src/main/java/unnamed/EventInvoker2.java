/*
 * Turns a no-argument call into a single action sent to a stored one-argument handler. The byte
 * variant is fixed at construction and picks which action object is built or reused. Each call
 * passes that action to onEvent and returns the shared unit value. The actions come from several
 * contracts (editor, feed, workspace and originals), so one class covers many call sites through
 * the variant number.
 */
package unnamed;

import com.daltarel.freepik.features.originals.presentation.ui.OriginalsContract;

public final class EventInvoker2 implements NoArgFunction {
    /**
     * Selects the case in invoke: values 0 to 21 each map to a listed action, and any other value
     * sends Share.
     */
    public final byte variant;
    /**
     * Receives every action; invoke ignores whatever it returns.
     */
    public final OneArgFunction onEvent;

    public EventInvoker2(OneArgFunction oneArgFunction, byte b) {
        this.variant = b;
        this.onEvent = oneArgFunction;
    }

    @Override // unnamed.NoArgFunction
    public final Object invoke() {
        // Singleton actions such as Apply or Undo are passed as their shared INSTANCE. Actions
        // that carry data (Select, Expand, ChooseAdjustment, ShowPanel and the invite actions) get
        // a new object on each call.
        switch (this.variant) {
            case 0:
                // Select, AcceptInvite, DeclineInvite and ShowInvite are all built with a null
                // argument here, so their handlers must accept null.
                this.onEvent.invoke(new EditorContract.Action.Select(null));
                return UnitValue.INSTANCE;
            case 1:
                this.onEvent.invoke(new EditorContract.Action.Expand(true));
                return UnitValue.INSTANCE;
            case 2:
                this.onEvent.invoke(EditorContract.Action.Apply.INSTANCE);
                return UnitValue.INSTANCE;
            case 3:
                this.onEvent.invoke(EditorContract.Action.Dismiss.INSTANCE);
                return UnitValue.INSTANCE;
            case 4:
                this.onEvent.invoke(new EditorContract.Action.ChooseAdjustment(Adjustment.COLOR));
                return UnitValue.INSTANCE;
            case 5:
                this.onEvent.invoke(EditorContract.Action.Back.INSTANCE);
                return UnitValue.INSTANCE;
            case 6:
                // Variant 6 passes a String instead of a contract action, so the handler must
                // accept plain strings as well.
                this.onEvent.invoke("");
                return UnitValue.INSTANCE;
            case 7:
                this.onEvent.invoke(FeedContract.Action.Retry.INSTANCE);
                return UnitValue.INSTANCE;
            case 8:
                this.onEvent.invoke(EditorContract.Action.Undo.INSTANCE);
                return UnitValue.INSTANCE;
            case 9:
                this.onEvent.invoke(EditorContract.Action.Redo.INSTANCE);
                return UnitValue.INSTANCE;
            case 10:
                this.onEvent.invoke(EditorContract.Action.Save.INSTANCE);
                return UnitValue.INSTANCE;
            case 11:
                this.onEvent.invoke(WorkspaceContract.Action.LoadInvites.INSTANCE);
                return UnitValue.INSTANCE;
            case 12:
                this.onEvent.invoke(new WorkspaceContract.Action.AcceptInvite(null));
                return UnitValue.INSTANCE;
            case 13:
                this.onEvent.invoke(new WorkspaceContract.Action.DeclineInvite(null));
                return UnitValue.INSTANCE;
            case 14:
                this.onEvent.invoke(WorkspaceContract.Action.Dismiss.INSTANCE);
                return UnitValue.INSTANCE;
            case 15:
                this.onEvent.invoke(new WorkspaceContract.Action.ShowInvite(null));
                return UnitValue.INSTANCE;
            case 16:
                this.onEvent.invoke(OriginalsContract.Action.Back.INSTANCE);
                return UnitValue.INSTANCE;
            case 17:
                this.onEvent.invoke(OriginalsContract.Action.Download.INSTANCE);
                return UnitValue.INSTANCE;
            case 18:
                this.onEvent.invoke(EditorContract.Action.Reset.INSTANCE);
                return UnitValue.INSTANCE;
            case 19:
                this.onEvent.invoke(new EditorContract.Action.ShowPanel(Panel.COLORS));
                return UnitValue.INSTANCE;
            case 20:
                // Variants 3, 20 and 21 all send the same editor Dismiss action.
                this.onEvent.invoke(EditorContract.Action.Dismiss.INSTANCE);
                return UnitValue.INSTANCE;
            case 21:
                this.onEvent.invoke(EditorContract.Action.Dismiss.INSTANCE);
                return UnitValue.INSTANCE;
            // Any byte outside 0 to 21 lands here, including negative values; for example, variant
            // 22 or -1 sends Share.
            default:
                this.onEvent.invoke(EditorContract.Action.Share.INSTANCE);
                return UnitValue.INSTANCE;
        }
    }
}
