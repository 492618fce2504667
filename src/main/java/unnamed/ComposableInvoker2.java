/*
 * Two-argument callback whose behaviour is fixed by the type byte chosen at construction; each
 * branch casts the stored receiver and the first argument, a MediaController used as the composer,
 * and returns Unit. Types 0 and 1 call a Content function again, passing the stored changed value
 * with bit 1 set and run through ComposeFlags.update. Type 2 and every other value read flags from
 * the second argument and either render or skip the group. When rendering, they find the paging
 * range that holds the stored index and call that range's content with the index made relative to
 * the range start.
 */
package unnamed;

import kotlin.Unit;

public final class ComposableInvoker2 implements ThrowingFunction2 {
    public final byte type;

    public final Object receiver;

    public final int changed;

    public ComposableInvoker2(Object receiver, int changed, byte type) {
        this.type = type;
        this.receiver = receiver;
        this.changed = changed;
    }

    /**
     * Convenience constructor that always selects type 1, so the receiver must be a ContentState.
     */
    public ComposableInvoker2(ContentState receiver, int changed) {
        this.type = 1;
        this.receiver = receiver;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte b = type;
        int changed = this.changed;
        Object receiver = this.receiver;
        switch (b) {
            case 0: {
                DialogWrapperView view = (DialogWrapperView) receiver;
                MediaController composer = (MediaController) p1;
                view.Content(composer, ComposeFlags.update(changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                ContentState state = (ContentState) receiver;
                MediaController composer = (MediaController) p1;
                int flags = ComposeFlags.update(changed | 1);
                ContentScreen.Content(state, LayoutModifier.Default.INSTANCE, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                LazyItemsProvider v1 = (LazyItemsProvider) receiver;
                MediaController var1 = (MediaController) p1;
                int flags = (Integer) p2;
                // Runs only if the composer agrees, given the lowest flag bit and whether the low
                // two bits differ from 2; otherwise the group is skipped.
                if (var1.shouldRun(flags & 1, (flags & 3) != 2)) {
                    PagingRange pagingItems = v1.itemsSource.stateHolder.rangeAt(changed);
                    // Global index to range-local index: with changed 12 and a range starting at
                    // 10, item 2 of that range is rendered.
                    int i2 = changed - pagingItems.startIndex;
                    ((DelegateKeyType) pagingItems.sizeSource).factory.invoke(v1.intervals, Integer.valueOf(i2), var1, Integer.valueOf(0));
                } else {
                    var1.skipGroup();
                }
                return Unit.INSTANCE;
            }
            // Reached for type 3 and any value other than 0 to 2.
            default: {
                PagerItemProvider provider = (PagerItemProvider) receiver;
                MediaController composer = (MediaController) p1;
                int flags = (Integer) p2;
                if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
                    PagingRange range = provider.itemContent.getIntervals().rangeAt(changed);
                    int localIndex = changed - range.startIndex;
                    ComposableLambda4<PagerScope, Integer, MediaController, Integer, Unit> content = ((KeyedContentItem) range.sizeSource).content;
                    content.invoke(PagerScopeImpl.INSTANCE, localIndex, composer, Integer.valueOf(0));
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
