/*
 * Holds the arguments of one product-button call and re-emits that button when the composer
 * invokes it with a composer and an Integer. The stored label, style, size, click handler and
 * change flags are passed through unchanged, except that the flags get their lowest bit set.
 */
package unnamed;

import kotlin.Unit;

public final class ContentComposable implements SuspendFunction2 {
    public final String label;
    public final ButtonStyles.Style style;
    public final float size;
    public final OneArgFunction onClick;
    public final int changed;

    public ContentComposable(String label, ButtonStyles.Style style, float size, OneArgFunction onClick, int changed) {
        this.label = label;
        this.style = style;
        this.size = size;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer2 composer = (Composer2) obj;
        ((Integer) obj2).getClass();
        // Passes the stored flags with bit 1 ORed in, then runs them through updateChangedFlags
        // before the button call.
        ProductButtons.ProductButton(this.label, this.style, this.size, this.onClick, composer, ComposeChangedFlags.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
