/*
 * Describes padding in a layout scope: it names the scope "padding" and records the horizontal and
 * vertical values as Dp entries.
 */
package unnamed;

import kotlin.Unit;

public final class PaddingSemanticsAction implements OneArgFunction {
    public final float horizontalPadding;
    public final float verticalPadding;

    public PaddingSemanticsAction(final float horizontalPadding, final float verticalPadding) {
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
    }

    @Override
    public final Object invoke(final Object o) {
        final LayoutScope layoutScope = (LayoutScope)o;
        layoutScope.name = "padding";
        final ParamsBundle params = layoutScope.params;
        // The entries are keyed "horizontal" and "vertical" and added in that order. Each float is
        // wrapped in Dp as given.
        params.addEntry(new Dp(this.horizontalPadding), "horizontal");
        params.addEntry(new Dp(this.verticalPadding), "vertical");
        return Unit.INSTANCE;
    }
}
