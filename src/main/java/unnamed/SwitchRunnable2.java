/*
 * Runs one of several single-int actions on a stored target, with a kind byte choosing the action.
 * Kind 0 sets the calling thread's priority and then runs a wrapped Runnable. The other kinds move
 * a prompt cursor, navigate from a duration picker, select a subscription page, scroll a projects
 * list or size a button icon. The rest hand the int to framework or listener callbacks. The
 * Runnable constructor fixes kind to 0, and the general constructor takes any kind with a matching
 * target.
 */
package unnamed;

import android.widget.EditText;

import androidx.media3.effect.DefaultGlFrameProcessor;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsPlansPagerFragment;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsPlansPagerFragment$setUpViewPager$1$1;
import com.google.android.material.button.MaterialButton;

public final class SwitchRunnable2
implements Runnable {
    public final byte kind;
    public final int value;
    public final Object target;

    /**
     * Kind 0 wrapper: value is the thread priority applied in run before the Runnable executes.
     */
    public SwitchRunnable2(int value, Runnable runnable) {
        this.kind = 0;
        this.value = value;
        this.target = runnable;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        LinearLayoutManager linearLayoutManager = null;
        int value = this.value;
        Object object = this.target;
        switch (kind) {
            default: {
                PromptFragment fragment = (PromptFragment) object;
                FragmentBinding binding = fragment.binding;
                // getClass() acts as a null check, so a missing binding throws
                // NullPointerException before the cursor is moved.
                binding.getClass();
                EditText promptInput = binding.promptInput;
                FragmentBinding currentBinding = fragment.binding;
                currentBinding.getClass();
                CharSequence text = currentBinding.promptInput.getText();
                // The requested cursor index is clamped into 0..text length, e.g. value 12 on a
                // 5-character prompt selects position 5; null text clamps to 0.
                promptInput.setSelection(RangeUtils.coerceIn(value, 0, text != null ? text.length() : 0));
                return;
            }
            case 8: {
                DurationPickerFragment fragment = (DurationPickerFragment) object;
                Navigator navigator = fragment.navigator;
                // Navigation is skipped when there is no navigator, but onDurationSelected still
                // runs.
                if (navigator != null) {
                    navigator.navigate(value);
                }
                fragment.onDurationSelected();
                return;
            }
            case 7: {
                SubscriptionsPlansPagerFragment$setUpViewPager$1$1.notifyFragmentPageSelected((SubscriptionsPlansPagerFragment) object, value);
                return;
            }
            case 6: {
                throw null;
            }
            case 5: {
                ImageGeneratedBinding imageGeneratedBinding = ((ProjectsBottomSheetFragment) object).binding;
                imageGeneratedBinding.getClass();
                RecyclerView.LayoutManager layoutManager = ((RecyclerView) imageGeneratedBinding.recyclerView).getLayoutManager();
                // Only a LinearLayoutManager is acted on; any other layout manager leaves the list
                // as it is.
                if (layoutManager instanceof LinearLayoutManager) {
                    linearLayoutManager = (LinearLayoutManager) layoutManager;
                }
                if (linearLayoutManager != null) {
                    linearLayoutManager.k1(value, 0);
                    return;
                }
                return;
            }
            case 4: {
                MaterialButton button = (MaterialButton) object;
                int[] stateSet = MaterialButton.b0;
                button.setIconSize(value);
                return;
            }
            case 3: {
                DefaultGlFrameProcessor.k((DefaultGlFrameProcessor) object, value);
                return;
            }
            case 2: {
                ContentCardAdapter.f(value, (ContentCardAdapter) object);
                return;
            }
            case 1: {
                ((BaseListener) object).handle(value);
                return;
            }
            case 0: 
        }
        Runnable runnable = (Runnable) object;
        // setThreadPriority applies to the thread executing run, so the wrapped Runnable and
        // anything later on that thread keep this priority.
        android.os.Process.setThreadPriority(value);
        runnable.run();
    }

    /**
     * General constructor: kind selects the case in run, and object must be the type that case
     * casts to, or run throws ClassCastException.
     */
    public SwitchRunnable2(Object object, int value, byte kind) {
        this.kind = kind;
        this.target = object;
        this.value = value;
    }
}
