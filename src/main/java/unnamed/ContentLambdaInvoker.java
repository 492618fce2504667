/*
 * Stores every argument of ComposeChipRows.CategoryChipRow so the call can be repeated from
 * invoke(composer, Integer). The Integer is only null-checked, and the stored flags are used in
 * its place.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class ContentLambdaInvoker implements u55 {
    public final int flags;
    public final short mask;
    public final FlingHolder key;
    public final y70.m options;
    public final g55 style;
    public final ProgressHandler resolver;
    public final ContentStore store;
    public final qk.b callbacks;
    public final boolean enabled;
    public final Modifier owner;

    public ContentLambdaInvoker(Modifier owner, FlingHolder key, ContentStore store, y70.m options, qk.b callbacks, ProgressHandler resolver, boolean enabled, g55 style, int flags, int mask) {
        this.owner = owner;
        this.key = key;
        this.store = store;
        this.options = options;
        this.callbacks = callbacks;
        this.resolver = resolver;
        this.enabled = enabled;
        this.style = style;
        this.flags = flags;
        // Narrowing to short drops any bits above the lowest 16.
        this.mask = (short) mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ja2 composer = (ja2) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is set before conversion; for example, flags 6 becomes 7.
        ComposeChipRows.CategoryChipRow(this.owner, this.key, this.store, this.options, this.callbacks, this.resolver, this.enabled, this.style, composer, IntUtils.updateChangedFlags(this.flags | 1), this.mask);
        return Unit.INSTANCE;
    }
}
