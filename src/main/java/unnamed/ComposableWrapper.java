/*
 * Turns a generic seven-argument invoke into a call to ContextMenuComposables.contextMenuItem. It
 * unboxes and casts each argument and adds Modifier.Companion as the modifier. It builds a change
 * mask with three bits per parameter, then either runs the item or skips the group.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposableWrapper implements ComposableFunction {
    @Override
    public final Object invoke(Object text, Boolean flag, Object colorsValue, Object contentValue,
            Object onClickValue, Composer composer, Integer changed) {

        String label = (String) text;
        boolean enabled = flag;
        ContextMenuColors colors = (ContextMenuColors) colorsValue;
        SuspendFunction3 content = (SuspendFunction3) contentValue;
        Function0 onClick = (Function0) onClickValue;
        int changedValue = changed;

        Modifier.Companion defaultModifier = Modifier.Companion;

        // Each parameter gets a change flag unless the caller already supplied one.
        int mask;
        // The modifier slot uses bits 1 and 2, where 4 means changed and 2 means unchanged. Each
        // later slot sits three bits higher, for example 32 and 16 for the label.
        if ((changedValue & 6) == 0) {
            int top = composer.changed(defaultModifier) ? 4 : 2;
            mask = changedValue | top;
        } else {
            mask = changedValue;
        }

        if ((changedValue & 48) == 0) {
            mask |= composer.changed(label) ? 32 : 16;
        }

        if ((changedValue & 384) == 0) {
            mask |= composer.changedBoolean(enabled) ? 256 : 128;
        }

        if ((changedValue & 3072) == 0) {
            mask |= composer.changed(colors) ? 2048 : 1024;
        }

        if ((changedValue & 24576) == 0) {
            mask |= composer.changedInstance(content) ? 16384 : 8192;
        }

        if ((changedValue & 196608) == 0) {
            mask |= composer.changedInstance(onClick) ? 131072 : 65536;
        }

        // The second argument is false only when the masked bits show every slot as unchanged and
        // bit 0 is clear, which lets the composer skip the call.
        if (composer.shouldExecute(mask & 1, (0x92493 & mask) != 599186)) {
            // Reorders the flags to the parameter order of the called composable.
            int contextMenuArg = mask >> 3 & 1022 | mask << 9 & 7168 | 57344 & mask;
            ContextMenuComposables.contextMenuItem(label, enabled, colors, defaultModifier, content, onClick, composer,
                    contextMenuArg | (mask & 458752));
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
