/*
 * Callback bound to a FormUseCaseBottomSheet whose mode byte picks the behavior: mode 0 applies an
 * icon and text pair to the sheet's button unless the sheet is locked, and any other mode shows a
 * string as a long toast and clears the sheet's pending-next flag.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ButtonIconLambda implements Function1 {
    public final FormUseCaseBottomSheet fragment;
    public final byte mode;

    public ButtonIconLambda(FormUseCaseBottomSheet formUseCaseBottomSheet, byte mode) {
        this.mode = mode;
        this.fragment = formUseCaseBottomSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        byte mode = this.mode;
        FormUseCaseBottomSheet formUseCaseBottomSheet = this.fragment;
        switch (mode) {
            case 0:
                Pair pair = (Pair) obj;
                pair.getClass();
                // While isLocked is set, incoming pairs are ignored and the button keeps its
                // current icon and text.
                if (!formUseCaseBottomSheet.isLocked) {
                    Integer num = (Integer) pair.component1();
                    // A null or non-positive first component clears the icon; for example 0 yields
                    // a null drawable instead of a resource lookup.
                    Drawable drawable = (num == null || num.intValue() <= 0) ? null : formUseCaseBottomSheet.requireContext().getDrawable(num.intValue());
                    ((MaterialButton) formUseCaseBottomSheet.binding.button).setIcon(drawable);
                    ((MaterialButton) formUseCaseBottomSheet.binding.button).setText(((Number) pair.component2()).intValue());
                }
                return unit;
            default:
                String str = (String) obj;
                // A null string shows nothing and leaves hasPendingNext as it was.
                if (str != null) {
                    Toast.makeText(formUseCaseBottomSheet.getContext(), str, Toast.LENGTH_LONG).show();
                    formUseCaseBottomSheet.hasPendingNext = false;
                }
                return unit;
        }
    }
}
