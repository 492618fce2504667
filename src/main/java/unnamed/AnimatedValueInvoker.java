/*
 * Stores an edit state, a change callback, a float value and two flag values so that a composable
 * render call can be replayed later. When invoke runs, its first argument is the composer and its
 * second must be a non-null Integer, which is otherwise ignored. It then renders again through
 * AnimatedValueContent.render with the stored arguments.
 */
package unnamed;

public final class AnimatedValueInvoker implements TwoArgFunction {
    public final ImageEditorViewModel.EditState editState;
    public final OneArgFunction onChange;
    public final float value;
    public final short changed;
    public final byte defaults;

    public AnimatedValueInvoker(ImageEditorViewModel.EditState editState, OneArgFunction onChange, float value, int changed, int defaults) {
        this.editState = editState;
        this.onChange = onChange;
        this.value = value;
        this.changed = (short) changed;
        this.defaults = (byte) defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComposeScope composer = (ComposeScope) o;
        ((Integer) o1).getClass();
        int flags = Numbers.updateChangedFlags(changed | 1);
        AnimatedValueContent.render(editState, onChange, value, composer, flags, defaults);
        return UnitResult.INSTANCE;
    }
}
