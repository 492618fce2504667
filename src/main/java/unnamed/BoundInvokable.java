/*
 * Holds a fixed set of prompt text field arguments and, when called with a media controller and a
 * non-null Integer whose value goes unused, passes them all to promptTextField, so the same call
 * can be repeated with identical inputs.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BoundInvokable implements Function2 {
    public final String name;
    public final Function1 callback;
    public final String tag;
    public final Modifier stateA;
    public final Modifier stateB;
    public final boolean enabled;
    public final int count;
    public final boolean visible;
    public final int flags;
    public final short variant;

    public BoundInvokable(String name, Function1 callback, String tag, Modifier state, Modifier data, boolean enabled, int count, boolean visible, int flags, int variant) {
        this.name = name;
        this.callback = callback;
        this.tag = tag;
        this.stateA = state;
        this.stateB = data;
        this.enabled = enabled;
        this.count = count;
        this.visible = visible;
        this.flags = flags;
        // Narrowed to short, so values outside the short range wrap; 40000 becomes -25536.
        this.variant = (short) variant;
    }

    @Override
    public final Object invoke(Object param, Object prop) {
        MediaController mediaController = (MediaController) param;
        ((Integer) prop).getClass();
        // The lowest bit of flags is forced on before normalizing; flags 4 becomes 5 and flags 5
        // stays 5.
        ImageEditorPromptKt.promptTextField(this.name, this.callback, this.tag, this.stateA, this.stateB, this.enabled, this.count, this.visible, mediaController, IntUtils.normalizeFlags(this.flags | 1), this.variant);
        return Unit.INSTANCE;
    }
}
