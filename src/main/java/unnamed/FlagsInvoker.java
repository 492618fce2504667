/*
 * Holds the arguments of one FlagsSection.Content call and replays that call each time it is
 * invoked with a composer and an Integer, returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that calls {@link FlagsSection#Content} again with the captured arguments.
 */
public final class FlagsInvoker implements Function2 {
    public final ComposeTheme host;
    public final Alignments source;
    public final boolean enabled;
    public final ph2 content;
    public final int flags;
    public final byte modifiers;

    public FlagsInvoker(final ComposeTheme host, final Alignments source, final boolean enabled,
                        final ph2 content, final int flags, final int modifiers) {
        this.host = host;
        this.source = source;
        this.enabled = enabled;
        this.content = content;
        this.flags = flags;
        // Narrowed to a byte, so only the low 8 bits are kept; for example 300 is stored as 44.
        this.modifiers = (byte) modifiers;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final gj2 composer = (gj2) p1;
        ((Integer) p2).getClass();
        // The stored flags get their lowest bit set before b39.p turns them into the changed value
        // passed to Content.
        final int changed = b39.p(flags | 1);
        FlagsSection.Content(host, source, this.enabled, content, composer, changed, modifiers);
        return Unit.INSTANCE;
    }
}
