/*
 * Restartable composable wrapper that captures ScreenUpdate's arguments. When invoked with a
 * Composer and an Integer, it calls ScreenUpdate again with the same values.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenUpdateBlock implements Function2 {
    public final int id;
    public final String title;
    public final boolean enabled;
    public final Function0 onAction;
    public final Modifier state;
    public final boolean visible;
    public final int flags;

    public ScreenUpdateBlock(int id, String title, boolean enabled, Function0 onAction, Modifier state, boolean visible, int flags) {
        this.id = id;
        this.title = title;
        this.enabled = enabled;
        this.onAction = onAction;
        this.state = state;
        this.visible = visible;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The lowest flag bit is always set before updateChangedFlags, so flags 6 become 7 and 7
        // stays 7.
        ScreenUpdateKt.ScreenUpdate(this.id, this.title, this.enabled, this.onAction, this.state, this.visible, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
