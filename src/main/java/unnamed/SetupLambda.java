/*
 * Captures all the arguments of one SetupContent call so that the call can be run again later with
 * a new Composer. invoke rebuilds the change flags and calls SetupContent with the stored values.
 * Because every field is final, each rerun sees the same state, options, callbacks and flags as
 * the first call.
 */
package unnamed;

import kotlin.Unit;

public final class SetupLambda implements TwoArgFunction {
    public final SetupUiState uiState;
    public final ComposeTheme theme;
    public final SetupCallbacks callbacks;
    public final SetupOptions options;
    public final int index;
    public final float fraction;
    public final LayoutAlignment.Horizontal alignment;
    public final SetupTextStyle textStyle;
    public final boolean enabled;
    public final SetupListener listener;
    public final SetupStrings strings;
    public final SetupHandlers handlers;
    public final ComposeState state;
    /**
     * Change flags for the earlier parameters of the captured call.
     */
    public final int changed;
    /**
     * Change flags for the later parameters; they receive no force bit on rerun.
     */
    public final int changed1;
    /**
     * Narrowed from int, so bits above the low 16 are dropped; for example, 0x10000 becomes 0.
     */
    public final short defaults;

    public SetupLambda(SetupUiState uiState, ComposeTheme theme, SetupCallbacks callbacks, SetupOptions options, int index, float fraction, LayoutAlignment.Horizontal alignment, SetupTextStyle textStyle, boolean enabled, SetupListener listener, SetupStrings strings, SetupHandlers handlers, ComposeState state, int changed, int changed1, int defaults) {
        this.uiState = uiState;
        this.theme = theme;
        this.callbacks = callbacks;
        this.options = options;
        this.index = index;
        this.fraction = fraction;
        this.alignment = alignment;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.listener = listener;
        this.strings = strings;
        this.handlers = handlers;
        this.state = state;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = (short)defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        // restart with the force bit set on the first set of change flags
        int updatedChanged = ComposeChangedFlags.updateChangedFlags(this.changed | 1);
        // Passed through the update step with no extra bit, unlike the first set of flags.
        int updatedChanged1 = ComposeChangedFlags.updateChangedFlags(this.changed1);
        SetupContentKt.SetupContent(this.uiState, this.theme, this.callbacks, this.options, this.index, this.fraction, this.alignment, this.textStyle, this.enabled, this.listener, this.strings, this.handlers, this.state, composer, updatedChanged, updatedChanged1, this.defaults);
        return Unit.INSTANCE;
    }
}
