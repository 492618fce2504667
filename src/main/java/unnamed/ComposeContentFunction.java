/*
 * Wraps one of two composable calls as a two-argument function. Kind 0 renders text from a title,
 * and kind 1 draws an icon with a one-argument callback. Each constructor fixes the kind and puts
 * either the title or the callback into the shared payload slot, which invoke casts back according
 * to kind.
 */
package unnamed;

public final class ComposeContentFunction implements TwoArgFunction {
    public final byte kind;

    public final int number;

    public final Object payload;

    public final boolean flag;

    public final NoArgFunction action;

    public final ComposeModifier modifier;

    public ComposeContentFunction(boolean flag, NoArgFunction action, OneArgFunction callback, ComposeModifier modifier, int number) {
        this.kind = 1;
        this.flag = flag;
        this.action = action;
        this.payload = callback;
        this.modifier = modifier;
        this.number = number;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 takes the icon branch, so payload must hold a OneArgFunction
        // there.
        switch (this.kind) {
            case 0: {
                String title = (String) this.payload;
                ComposeHost composeHost = (ComposeHost) obj;
                ((Integer) obj2).getClass();
                // The second argument is only cast to Integer above and its value is not used.
                // Kind 0 always derives its flags from a fixed 1.
                int changed = ComposeChangedFlags.updateChangedFlags(1);
                TextComposables.render(this.number, title, this.flag, this.action, this.modifier, composeHost, changed);
                return UnitResult.INSTANCE;
            }
            default: {
                OneArgFunction callback = (OneArgFunction) this.payload;
                ComposeHost composeHost = (ComposeHost) obj;
                ((Integer) obj2).getClass();
                // The icon branch ORs 1 into number before computing flags; for example, number 4
                // yields 5.
                int changed = ComposeChangedFlags.updateChangedFlags(this.number | 1);
                IconComposables.drawIcon(this.flag, this.action, callback, this.modifier, composeHost, changed);
                return UnitResult.INSTANCE;
            }
        }
    }

    public ComposeContentFunction(int number, String title, boolean flag, NoArgFunction action, ComposeModifier modifier, int changedFlags) {
        this.kind = 0;
        this.number = number;
        this.payload = title;
        this.flag = flag;
        this.action = action;
        this.modifier = modifier;
    }
}
