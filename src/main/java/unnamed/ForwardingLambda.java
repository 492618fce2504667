/*
 * Stores the arguments of an adjust section tab so the tab composable can be called again. On
 * invoke, it hands them to AdjustPanelKt.AdjustSectionTab with the composer it was given. The
 * flags value has bit 0 set and then goes through updateChangedFlags.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ForwardingLambda implements Function2 {
    public final AdjustSection state;
    public final boolean enabled;
    public final boolean readOnly;
    public final Function0 onChange;
    public final Modifier modifier;
    public final int flags;

    public ForwardingLambda(AdjustSection adjustSection, boolean enabled, boolean readOnly, Function0 function0, Modifier modifier2, int flags) {
        this.state = adjustSection;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.onChange = function0;
        this.modifier = modifier2;
        this.flags = flags;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).intValue();
        // The fields go in the order the tab expects: state, enabled, readOnly, onChange,
        // modifier. The composer and the recomputed flags follow them.
        AdjustPanelKt.AdjustSectionTab(this.state, this.enabled, this.readOnly, this.onChange, this.modifier, composer, IntUtils.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
