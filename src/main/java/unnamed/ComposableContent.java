/*
 * Restart lambda for a checkable row. When invoked with a composer it calls
 * CheckableRowKt.CheckableRow again with the arguments captured at construction.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableContent implements Function2 {
    public final boolean enabled;
    public final boolean checked;
    public final Function0 colors;
    public final Modifier modifier;
    public final int flags;

    public ComposableContent(boolean enabled, boolean checked, Function0 colors, Modifier modifier, int flags) {
        this.enabled = enabled;
        this.checked = checked;
        this.colors = colors;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags with the lowest bit set are passed through IntUtils.updateChangedFlags
        // before being given back to CheckableRow.
        CheckableRowKt.CheckableRow(this.enabled, this.checked, this.colors, this.modifier, composer, IntUtils.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
