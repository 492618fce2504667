/*
 * Stores the arguments of one BadgeContent composable call and replays them when invoked with a
 * composer and an Integer, so the same flags, click action and theme are used on every run.
 */
package unnamed;

public final class ComposeEffectLambda implements SuspendFunction2 {

    public final boolean firstFlag;
    public final boolean secondFlag;
    public final NoArgFunction onClick;
    public final ComposeTheme theme;

    public ComposeEffectLambda(boolean firstFlag, boolean secondFlag, NoArgFunction onClick, ComposeTheme theme, int i) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.onClick = onClick;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).getClass();
        // The changed mask is fixed at 1 rather than taken from the caller, so every invocation
        // passes the same flags.
        int flags = Numbers.updateChangedFlags(1);
        boolean first = this.firstFlag;
        boolean second = this.secondFlag;
        NoArgFunction clickAction = this.onClick;
        ComposeTheme composeTheme = this.theme;
        BadgeComposables.BadgeContent(first, second, clickAction, composeTheme, composer, flags);
        return UnitResult.INSTANCE;
    }
}
