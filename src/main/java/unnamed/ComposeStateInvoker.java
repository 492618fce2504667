/*
 * Adapts stored arguments to a two-argument composable call: invoke receives the composer and a
 * changed value, then calls ContentComposables.content with the four values fixed at construction.
 */
package unnamed;

import kotlin.Unit;

public final class ComposeStateInvoker implements SuspendFunction2 {
    public final boolean showFilters;
    public final boolean showHeader;
    public final NoArgFunction filterState;
    public final ComposeTheme navigator;
    public final int flags;

    public ComposeStateInvoker(boolean showFilters, boolean showHeader, NoArgFunction filterState, ComposeTheme navigator, int flags) {
        this.showFilters = showFilters;
        this.showHeader = showHeader;
        this.filterState = filterState;
        this.navigator = navigator;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedInput) {
        Composer2 composer2 = (Composer2) composer;
        ((Integer) changedInput).intValue();
        // The incoming changed value is unboxed and dropped; the flags come from the stored flags
        // with bit 1 forced on, passed through updateChangedFlags.
        int changed = ComposeChangedFlags.updateChangedFlags(this.flags | 1);
        ContentComposables.content(this.showFilters, this.showHeader, this.filterState, this.navigator, composer2, changed);
        return Unit.INSTANCE;
    }
}
