/*
 * Wraps one LabeledProgress.Content call and its captured arguments as a two-argument function. It
 * can then be re-run with only a composer and an integer, and it returns the unit result.
 */
package unnamed;

public final class ComposableLambdaWrapper implements TwoArgFunction {
    public final String title;
    public final String subtitle;
    public final NoArgFunction onClick;
    public final ComposeState state;
    public final float progress;
    public final int changedFlags;

    public ComposableLambdaWrapper(String str, float f, String str2, NoArgFunction noArgFunction, ComposeState composeState, int i) {
        this.title = str;
        this.progress = f;
        this.subtitle = str2;
        this.onClick = noArgFunction;
        this.state = composeState;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        // The captured flags are OR'ed with 1 before updating, so captured flags of 4 are passed
        // on as 5.
        LabeledProgress.Content(this.title, this.progress, this.subtitle, this.onClick, this.state, composer, ComposeChangedFlags.updateChangedFlags(this.changedFlags | 1));
        return UnitResult.INSTANCE;
    }
}
