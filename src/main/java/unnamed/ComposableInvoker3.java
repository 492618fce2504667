/*
 * Stores the arguments of one of two tooltip-box composables so they can be run later as a
 * function of a composer and a changed value. The constructor that is used sets kind, and kind
 * decides how the shared arg and extra fields are cast and which TooltipBox is called. Each call
 * passes on the stored flags with bit 1 forced on, not the incoming value.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker3 implements Function2 {
    /**
     * Is 0 or 1, fixed by the constructor; invoke treats any value other than 0 as kind 1.
     */
    public final byte kind;
    public final TooltipPlacement owner;
    public final SheetController state;
    public final Object arg;
    public final boolean flag;
    public final Object extra;
    public final ComposableLambdaWrapper content;
    /**
     * Changed bitmask taken at construction and reused on every invoke.
     */
    public final int flags;

    public ComposableInvoker3(TooltipPlacement owner, SheetController state, TooltipScope scope, boolean flag, MutableState value, ComposableLambdaWrapper content, int flags) {
        // Kind 0: arg holds a TooltipScope and extra holds a MutableState.
        this.kind = 0;
        this.owner = owner;
        this.state = state;
        this.arg = scope;
        this.flag = flag;
        this.extra = value;
        this.content = content;
        this.flags = flags;
    }

    public ComposableInvoker3(TooltipPlacement owner, ComposableLambdaWrapper content, SheetController state, Modifier arg, boolean flag, ComposableLambdaWrapper extra, int flags) {
        // Kind 1: arg holds a Modifier and extra holds a second content lambda.
        this.kind = 1;
        this.owner = owner;
        this.content = content;
        this.state = state;
        this.arg = arg;
        this.flag = flag;
        this.extra = extra;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                TooltipScope scope = (TooltipScope) this.arg;
                MutableState value = (MutableState) this.extra;
                NodeComposer composer = (NodeComposer) composerArg;
                ((Integer) changedArg).getClass();
                // The changed argument above is only cast, failing on a non-Integer, and its value
                // is not used; stored flags 6, for example, become 7 before updateChangedFlags.
                int updatedFlags = IntUtils.updateChangedFlags(this.flags | 1);
                TooltipComposablesKt.TooltipBox(this.owner, this.state, scope, this.flag, value, this.content, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            // TooltipHost.TooltipBox takes its arguments in another order, with content second and
            // the Modifier fourth.
            default: {
                Modifier modifier = (Modifier) this.arg;
                ComposableLambdaWrapper extraContent = (ComposableLambdaWrapper) this.extra;
                NodeComposer composer = (NodeComposer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = IntUtils.updateChangedFlags(this.flags | 1);
                TooltipHost.TooltipBox(this.owner, this.content, this.state, modifier, this.flag, extraContent, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
