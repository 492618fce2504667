/*
 * Wraps one of four composable calls as a two-argument function that the caller invokes with a
 * UiComposer first. The constructor fixes the case in $arity together with its payload object and
 * an int. invoke() then casts the payload to the type that case expects and runs it. Only case 2
 * reads the second argument, as an Integer of flags, and in that case the stored int is an item
 * index rather than change bits.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class ContentLambda6 implements BinaryFunction {
    /**
     * Cases 0, 1 and default pass this on as change bits. Case 2 uses it as the absolute index of
     * the lazy item to compose.
     */
    public final int $$changed;
    // selects which of the grouped composable calls invoke() runs
    public final byte $arity;
    /**
     * Its runtime type must match $arity, otherwise the cast in invoke() throws
     * ClassCastException.
     */
    public final Object $previousArguments;

    /**
     * This constructor always selects case 0, and the stored object must be a Modifier.
     */
    public ContentLambda6(Modifier modifier, int changed, int unusedFlags) {
        this.$arity = 0;
        this.$$changed = changed;
        this.$previousArguments = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.$arity;
        int i = this.$$changed;
        Object obj3 = this.$previousArguments;
        switch (b) {
            case 0:
                Modifier modifier = (Modifier) obj3;
                // Unlike the other cases, the stored int goes in as its own argument, and the
                // fresh mask is built from 1 alone.
                BackgroundEditorPanels.HintText(modifier, (UiComposer) obj, i, ComposeFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            case 1:
                ComposeContentView composeContentView = (ComposeContentView) obj3;
                // OR-ing in 1 sets the lowest bit of the stored flags before they reach Content.
                composeContentView.Content((UiComposer) obj, ComposeFlags.updateChangedFlags(i | 1));
                return UnitValue.INSTANCE;
            case 2:
                LazyItemProvider2 itemProvider = (LazyItemProvider2) obj3;
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                // For example, an intValue of 2 gives (2 & 3) == 2, so the second argument is
                // false and the composer may skip to the group end.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The interval holding index i supplies the local offset, so i = 7 with
                    // startIndex 5 renders item 2 of that interval.
                    Interval interval = itemProvider.content.slots.getInterval(i);
                    ((ItemContentHolder) interval.sizeSource).item.invoke(ItemContentDefaults.INSTANCE, Integer.valueOf(i - interval.startIndex), composer, Integer.valueOf(6));
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                ContentDelegate contentDelegate = (ContentDelegate) obj3;
                contentDelegate.Content((UiComposer) obj, ComposeFlags.updateChangedFlags(i | 1));
                return UnitValue.INSTANCE;
        }
    }

    /**
     * $arity 0 expects a Modifier, 1 a ComposeContentView, 2 a LazyItemProvider2, and any other
     * value a ContentDelegate.
     */
    public ContentLambda6(Object obj, int i, byte b) {
        this.$arity = b;
        this.$previousArguments = obj;
        this.$$changed = i;
    }
}
