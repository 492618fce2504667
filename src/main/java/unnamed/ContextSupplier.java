/*
 * Supplies a value from a stored Context, chosen by opcode. Opcode 0 returns
 * FirebaseSessionsComponent.MainModule.Companion.a(context). Any other opcode returns a colour
 * resource resolved through the context, boxed as an Integer.
 */
package unnamed;

import android.content.Context;

import com.daltarel.freepik.features.tti.presentation.ui.components.ReferenceEditText;
import com.google.firebase.sessions.FirebaseSessionsComponent;

public final class ContextSupplier implements e55 {
    public final byte opcode;
    public final Context context;

    public ContextSupplier(Context context, byte opcode) {
        this.opcode = opcode;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        byte b = this.opcode;
        Context context = this.context;
        switch (b) {
            case 0:
                return FirebaseSessionsComponent.MainModule.Companion.a(context);
            default:
                jp9 pattern = ReferenceEditText.REFERENCE_PATTERN;
                // Context.getColor resolves the resource against the context's current theme, so
                // the same id can give different values in differently themed contexts.
                return Integer.valueOf(context.getColor(com.daltarel.freepik.R.color.mc_text_black_foreground_3));
        }
    }
}
