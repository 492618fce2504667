/*
 * Compose restart callback that stores a modifier, a content lambda and changed flags, and when
 * invoked with a Composer calls one of three composable functions with them again. The variant
 * byte picks the function. Every branch passes the stored flags with their lowest bit set through
 * IntUtils.updateChangedFlags and returns Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArgumentBinder implements Function2 {
    public final byte variant;
    public final int changedFlags;
    public final Modifier modifier;
    public final ComposableLambdaWrapper content;

    public ArgumentBinder(Modifier modifier2, ComposableLambdaWrapper composableLambdaWrapper, int i, byte b) {
        this.variant = b;
        this.modifier = modifier2;
        this.content = composableLambdaWrapper;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.variant;
        int i = this.changedFlags;
        ComposableLambdaWrapper composableLambdaWrapper = this.content;
        Modifier modifier2 = this.modifier;
        // The first argument must be a Composer. The second is only cast, so any non-Integer
        // throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Variant 0 calls ComposeHelpers.Content, 1 calls showContentIfProvided, and any other
        // value falls through to provideSheetState.
        switch (b) {
            case 0:
                ComposeHelpers.Content(modifier2, composableLambdaWrapper, composer, IntUtils.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 1:
                SheetContentKt.showContentIfProvided(modifier2, composableLambdaWrapper, composer, IntUtils.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            default:
                SheetContentKt.provideSheetState(modifier2, composableLambdaWrapper, composer, IntUtils.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
        }
    }
}
