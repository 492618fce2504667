/*
 * Handles three kinds of camera-screen callbacks in one function object, picking the branch from a
 * byte fixed at construction. Kind 0 shows or hides the progress bar from a Boolean. Kind 1
 * submits a capture through the fragment's photo state, and any other kind feeds a capture result
 * into that photo state. Those last two act only when the fragment reports ready, and then replace
 * the view model's ui state with a copy through a compare-and-set retry loop.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.daltarel.freepik.features.camera.presentation.ui.CameraFragment;
import com.daltarel.freepik.features.camera.presentation.ui.CameraViewModel;
import kotlin.Unit;

public final class CameraActionHandler2 implements OneArgFunction {
    /**
     * 0 selects the progress-bar branch, 1 the capture branch, and every other value the result
     * branch.
     */
    public final byte kind;
    public final CameraFragment fragment;

    public CameraActionHandler2(CameraFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Object value;
        CameraViewModel.UiState updated;
        byte kind = this.kind;
        CameraFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                boolean loading = (Boolean) obj;
                CameraBinding binding = fragment.binding;
                // Dereferences binding so that a null binding fails here with a
                // NullPointerException.
                binding.getClass();
                ProgressBar progressBar = (ProgressBar) binding.progressBar;
                if (loading) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            case 1:
                boolean captured = (Boolean) obj;
                // A false flag or a fragment that is not ready drops the event, but Unit is still
                // returned.
                if (fragment.isReady() && captured) {
                    PhotoState photoState = fragment.photoState;
                    if (photoState == null) {
                        Intrinsics.throwUninitialized("photoState");
                        // Unreachable after throwUninitialized; it only tells the compiler the
                        // branch ends here.
                        throw null;
                    }
                    photoState.handler.submit(photoState.capture, photoState.options);
                    AtomicState state = fragment.getViewModel().uiState;
                    // Rereads and recopies until no other writer changed the state between
                    // getValue and compareAndSet, so concurrent updates are not lost.
                    do {
                        value = state.getValue();
                        updated = CameraViewModel.UiState.copyWith((CameraViewModel.UiState) value, null, false, null, null, 55);
                    } while (!state.compareAndSet(value, updated));
                }
                return Unit.INSTANCE;
            default:
                CaptureResult result = (CaptureResult) obj;
                // A null result is ignored in the same way as a fragment that is not ready.
                if (fragment.isReady() && result != null) {
                    PhotoState photoState2 = fragment.photoState;
                    if (photoState2 == null) {
                        Intrinsics.throwUninitialized("photoState");
                        throw null;
                    }
                    photoState2.update(result);
                    AtomicState state2 = fragment.getViewModel().uiState;
                    // Leaves only through the return after a successful swap.
                    while (true) {
                        Object value2 = state2.getValue();
                        CameraViewModel.UiState updated2 = CameraViewModel.UiState.copyWith((CameraViewModel.UiState) value2, null, false, null, null, 47);
                        if (state2.compareAndSet(value2, updated2)) {
                            return Unit.INSTANCE;
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
