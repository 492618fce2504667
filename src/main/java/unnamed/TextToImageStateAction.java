/*
 * Function0 with two actions. For kind 0 it registers a TextToImageCallback of kind 1 on the
 * owner's state. For other kinds it shows the binding's container and dispatches the Init.Default
 * action to the view model.
 */
package unnamed;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.jvm.functions.Function0;

public final class TextToImageStateAction implements Function0 {
    public final byte kind;
    public final TextToImageViewModel owner;

    public TextToImageStateAction(TextToImageViewModel owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // kind selects which of the two bundled actions runs
        switch (this.kind) {
            case 0: {
                TextToImageState state = owner.textToImageState;
                if (state == null) {
                    // The helper reports the uninitialized property; throw null ends the branch
                    // and, if the helper ever returns, throws NullPointerException.
                    KotlinChecks.throwUninitialized("textToImageState");
                    throw null;
                }
                state.addListener(new TextToImageCallback(owner, (byte) 1));
                return UnitResult.INSTANCE;
            }
            default: {
                LayoutBinding binding = owner.binding;
                ((ConstraintLayout) binding.container).setVisibility(View.VISIBLE);
                owner.getViewModel().dispatch(((TextToImageAction.Init.Default) null).INSTANCE);
                return UnitResult.INSTANCE;
            }
        }
    }
}
