/*
 * Adapts several composable render calls to one two-argument function. Each instance stores a kind
 * tag, a target, an index and an extra value, and invoke casts the target by kind and forwards to
 * it. The first argument must be a MediaController and the second an Integer, since every branch
 * casts and unboxes it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable callback that runs one of several bodies, chosen by {@link #kind}. */
public final class ComposeLambdaDispatcher2 implements Function2 {
    public final byte kind;
    public final Object function;
    public final int index;
    public final Object extra;

    public ComposeLambdaDispatcher2(int index, ItemSource itemSource, Object extra) {
        // Kind 1 pairs an ItemSource with an index and an extra value.
        this.kind = 1;
        this.function = itemSource;
        this.index = index;
        this.extra = extra;
    }

    /**
     * The caller picks the kind, which must match the real type of the source that invoke casts
     * to. The flags argument is not stored.
     */
    public ComposeLambdaDispatcher2(ItemSource itemSource, int index, Object extra, int flags, byte kind) {
        this.kind = kind;
        this.function = itemSource;
        this.index = index;
        this.extra = extra;
    }

    public ComposeLambdaDispatcher2(ProvidedEntry[] entries, Function2 content, int index) {
        // Kind 0 keeps the provided entries in function and the content lambda in extra.
        this.kind = 0;
        this.function = entries;
        this.extra = content;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Object extra = this.extra;
        int index = this.index;
        Object function = this.function;
        switch (kind) {
            case 0: {
                ProvidedEntry[] entries = (ProvidedEntry[]) function;
                Function2 content = (Function2) extra;
                MediaController mediaController = (MediaController) obj;
                ((Integer) obj2).intValue();
                // Here index is passed as flags with its low bit forced on, so index 6 passes
                // mergeFlags(7).
                LocalProviders.provide(entries, content, mediaController, IntUtils.mergeFlags(index | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                ItemSource itemSource = (ItemSource) function;
                MediaController mediaController = (MediaController) obj;
                int intValue = (Integer) obj2;
                // Bit 0 of the second argument, and whether its low two bits differ from 2, decide
                // composition: 2 gives (0, false) and 3 gives (1, true). When composition is
                // declined, the rest is skipped instead of rendered.
                if (mediaController.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    itemSource.renderItem(index, extra, mediaController, 0);
                } else {
                    mediaController.skipRemaining();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                LazyItemSource lazyItemSource = (LazyItemSource) function;
                MediaController mediaController = (MediaController) obj;
                ((Integer) obj2).intValue();
                lazyItemSource.renderItem(index, extra, mediaController, IntUtils.mergeFlags(1));
                return Unit.INSTANCE;
            }
            // Any kind other than 0, 1 or 2 lands here, so the target must then be a
            // PagedItemSource or the cast throws.
            default: {
                PagedItemSource pagedItemSource = (PagedItemSource) function;
                MediaController mediaController = (MediaController) obj;
                ((Integer) obj2).intValue();
                pagedItemSource.renderItem(index, extra, mediaController, IntUtils.mergeFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
