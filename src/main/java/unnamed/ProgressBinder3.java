/*
 * Applies three kinds of UI updates to a confirm screen, chosen by tag: loading on or off, a
 * submitted event, and input validity. Cases 0 and default store their flag on the screen and then
 * call updateConfirmButton so the button state is recomputed from the stored flags.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;
import kotlin.Unit;

public final class ProgressBinder3 implements OneArgFunction {
    public final byte tag;
    public final UiViewModel owner;

    public ProgressBinder3(UiViewModel uiViewModel, byte kind) {
        this.tag = kind;
        this.owner = uiViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Object unit = Unit.INSTANCE;
        byte kind = this.tag;
        UiViewModel screen = this.owner;
        // Tag 0 carries a loading Boolean, 1 an Event to submit; any other tag carries an
        // input-validity Boolean.
        switch (kind) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                screen.loading = booleanValue;
                // The flag is stored even after submission, but the progress bar and button label
                // are only touched while the screen is not yet submitted.
                if (!screen.submitted) {
                    ShimmerBinding shimmerBinding = screen.binding;
                    shimmerBinding.getClass();
                    ((ProgressBar) shimmerBinding.progressBar).setVisibility(booleanValue ? View.VISIBLE : View.GONE);
                    ShimmerBinding binding = screen.binding;
                    // Example: loading true shows the progress bar and blanks the label; loading
                    // false hides the bar (GONE) and restores the platform OK string.
                    String status = booleanValue ? "" : screen.getString(android.R.string.ok);
                    ((MaterialButton) binding.confirmButton).setText(status);
                    screen.updateConfirmButton();
                }
                return unit;
            case 1:
                Event event = (Event) obj;
                event.getClass();
                screen.getViewModel().onEvent(new ConfirmViewModel.Event.Submit(event));
                ShimmerBinding shimmerBinding2 = screen.binding;
                shimmerBinding2.getClass();
                ((MaterialButton) shimmerBinding2.confirmButton).setEnabled(false);
                return unit;
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                // Only the validity flag changes here; the button's enabled state is worked out in
                // updateConfirmButton.
                screen.inputValid = booleanValue2;
                screen.updateConfirmButton();
                return unit;
        }
    }
}
