/*
 * Holds three callbacks, a Modifier and two ints, and uses them to call
 * EditorComposables.ProvideDependencies again when invoked with a MediaController and an Integer.
 * The Integer is only checked for null.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker3 implements Function2 {
    public final Function1 appearanceBackgroundColor;
    public final Modifier borderColor;
    public final Function1 borderLine;
    public final Function1 goBack;
    public final int shadowRadius;
    public final byte switching_field;

    public ActionInvoker3(Function1 function1, Modifier modifier, Function1 function12, Function1 function13, int i, int i2) {
        this.appearanceBackgroundColor = function1;
        this.borderColor = modifier;
        this.goBack = function12;
        this.borderLine = function13;
        this.shadowRadius = i;
        // Narrowed to a byte, so only the low eight bits of the int are kept; for example 257 is
        // stored as 1.
        this.switching_field = (byte) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MediaController mediaController = (MediaController) obj;
        ((Integer) obj2).getClass();
        // The stored int is ORed with 1 before IntUtils.markChanged, so its lowest bit is always
        // set for this call. The callbacks go out in constructor order: first, modifier, second,
        // third.
        EditorComposables.ProvideDependencies(this.appearanceBackgroundColor, this.borderColor, this.goBack, this.borderLine, mediaController, IntUtils.markChanged(this.shadowRadius | 1), this.switching_field);
        return Unit.INSTANCE;
    }
}
