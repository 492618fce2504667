/*
 * Reacts to boolean signals for the session screen, with the opcode choosing the reaction. The
 * reactions are revealing content and resetting the view model state, making the fragment
 * container opaque, or refreshing state for a logged-in user. Each case casts the input to
 * Boolean, so a null or non-Boolean input throws, and each case returns Unit.
 */
package unnamed;

import android.view.View;
import androidx.fragment.app.FragmentContainerView;

import com.daltarel.freepik.features.login.presentation.ui.SessionActivity;
import com.daltarel.freepik.features.login.presentation.ui.SessionViewModel;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SessionStateConsumer implements Function1 {
    public final byte opcode;
    public final SessionActivity activity;

    public SessionStateConsumer(SessionActivity activity, byte opcode) {
        this.opcode = opcode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object input) {
        boolean flag;
        switch (opcode) {
            case 0: {
                flag = (Boolean) input;
                if (flag) {
                    this.activity.setLoadingVisible(false);
                    SessionBinding binding = this.activity.binding;
                    // The binding may still be null, in which case the container step is skipped
                    // and the state reset below still runs.
                    if (binding != null) {
                        ((FragmentContainerView) binding.fragmentContainer).setVisibility(View.VISIBLE);
                    }

                    MutableStateFlow stateFlow = this.activity.getViewModel().mutableUiState;

                    // Retry until the copied state is swapped in atomically.
                    while (true) {
                        // Reads the latest value on every pass, so an update made by another
                        // writer between the read and the swap is carried forward rather than
                        // overwritten.
                        Object prev = stateFlow.getValue();
                        SessionViewModel.UiState state = (SessionViewModel.UiState) prev;

                        SessionViewModel.UiState newState = ((SessionViewModel.UiState) state).copy(false, false, false,
                            false, false, null, false, false, false, false, 1919);
                        if (stateFlow.compareAndSet(prev, newState)) {
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                flag = (Boolean) input;
                if (flag) {
                    SessionBinding binding = this.activity.binding;
                    if (binding != null) {
                        FragmentContainerView container = (FragmentContainerView) binding.fragmentContainer;
                        // Alpha 1.0 makes the container fully opaque; a false signal leaves its
                        // alpha unchanged.
                        container.setAlpha(1.0F);
                    }
                } else {
                    List<String> coverImageUrls = SessionActivity.coverImageUrls;
                }

                return Unit.INSTANCE;
            }

            // Reached for opcode 2 and every other value outside 0 and 1.
            default: {
                flag = (Boolean) input;
                if (flag) {
                    SessionViewModel.UiState currentState =
                        (SessionViewModel.UiState) this.activity.getViewModel().uiState.source.getValue();

                    // Reads the current state directly from the flow's source, so the refresh runs
                    // only when that snapshot says the user is logged in.
                    if (currentState.isUserLogged) {
                        this.activity.getViewModel().refreshUiState();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
