/*
 * Holds every argument of an InputFieldKt.InputField call so the composer can invoke that call
 * again later. invoke receives a Composer and a boxed int, rejects a null int, then calls
 * InputField with the captured values, the given composer and the stored flags with bit 0 set,
 * after IntUtils.updateFlags. The captured values are final and each call passes the same ones, so
 * a repeated call differs only in its composer.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ParameterizedInvoker implements Function2 {
    public final CoroutineScope scope;
    public final ValueSupplier4 stateHolder;
    public final Function0 onAction;
    public final Function1 onChange;
    public final Modifier focusManager;
    public final AnchoredSheetState inputState;
    public final float density;
    public final boolean enabled;
    public final OutlineCreator colors;
    public final long startOffset;
    public final long endOffset;
    public final float fontScale;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final ComposableLambdaWrapper shape;
    /**
     * Flags captured at construction; invoke ORs in bit 0 before converting them, e.g. 6 becomes
     * 7.
     */
    private final int flags;

    /**
     * Takes stateHolder before scope, while the fields declare scope first; invoke passes
     * stateHolder first to InputField.
     */
    public ParameterizedInvoker(final ValueSupplier4 stateHolder, final CoroutineScope scope, final Function0 onAction, final Function1 onChange, final Modifier focusManager, final AnchoredSheetState inputState, final float density, final boolean enabled, final OutlineCreator colors, final long startOffset, final long endOffset, final float fontScale, final Function2 leadingIcon, final Function2 trailingIcon, final ComposableLambdaWrapper shape, final int flags) {
        this.stateHolder = stateHolder;
        this.scope = scope;
        this.onAction = onAction;
        this.onChange = onChange;
        this.focusManager = focusManager;
        this.inputState = inputState;
        this.density = density;
        this.enabled = enabled;
        this.colors = colors;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.fontScale = fontScale;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.shape = shape;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // The int argument is only checked for null; its value is not used for the flags.
        final int changedFlags = IntUtils.updateFlags(this.flags | 1);
        // Argument order must match InputField's parameters, with the composer and converted flags
        // last.
        InputFieldKt.InputField(this.stateHolder, this.scope, this.onAction, this.onChange, this.focusManager, this.inputState, this.density, this.enabled, this.colors, this.startOffset, this.endOffset, this.fontScale, this.leadingIcon, this.trailingIcon, this.shape, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
