/*
 * Boolean callback bound to a SessionActivity whose variant selects one of four reactions, each
 * returning Unit. Variant 0 fades the overlay layout in or out over 500 ms. Variant 1 reveals the
 * login fragment if it is not loaded yet. Variant 2 hides the fragment container and shows loading
 * before sending a login-complete event. Any other value refreshes the view model's UI state when
 * the app is ready to initialise. A true value triggers each action, and only variant 0 also
 * reacts to false.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import com.daltarel.freepik.features.login.presentation.ui.SessionActivity;
import com.daltarel.freepik.features.login.presentation.ui.SessionViewModel;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SessionUiCallback implements Function1 {
    public final byte variant;
    public final SessionActivity activity;

    public SessionUiCallback(SessionActivity sessionActivity, byte b) {
        this.variant = b;
        this.activity = sessionActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Shared by variants 0 and 2, which both unbox the argument into it.
        boolean enabled;
        switch (this.variant) {
            case 0:
                enabled = ((Boolean) obj).booleanValue();
                SessionActivity sessionActivity = this.activity;
                SessionBinding sessionBinding = sessionActivity.binding;
                // Alpha is set to zero before the overlay becomes visible so it starts
                // transparent, then it animates to fully opaque.
                if (enabled) {
                    // The true branch needs a binding; a null one throws NullPointerException
                    // here.
                    sessionBinding.getClass();
                    ((LinearLayout) sessionBinding.overlayLayout).setAlpha(0.0f);
                    SessionBinding sessionBinding2 = sessionActivity.binding;
                    sessionBinding2.getClass();
                    ((LinearLayout) sessionBinding2.overlayLayout).setVisibility(View.VISIBLE);
                    SessionBinding sessionBinding3 = sessionActivity.binding;
                    sessionBinding3.getClass();
                    ObjectAnimator fadeIn = ObjectAnimator.ofFloat((LinearLayout) sessionBinding3.overlayLayout, "alpha", 0.0f, 1.0f);
                    fadeIn.setDuration(500L);
                    fadeIn.start();
                } else if (sessionBinding != null && ((LinearLayout) sessionBinding.overlayLayout).getVisibility() == View.VISIBLE) {
                    SessionBinding sessionBinding4 = sessionActivity.binding;
                    sessionBinding4.getClass();
                    ObjectAnimator fadeOut = ObjectAnimator.ofFloat((LinearLayout) sessionBinding4.overlayLayout, "alpha", 1.0f, 0.0f);
                    fadeOut.setDuration(500L);
                    // The fade-out gets an AnimationCallback built with variant 9; the overlay's
                    // visibility is not changed in this method.
                    fadeOut.addListener(new AnimationCallback(sessionActivity, (byte) 9));
                    fadeOut.start();
                }
                return Unit.INSTANCE;
            case 1:
                boolean enabled2 = ((Boolean) obj).booleanValue();
                List<String> entries = SessionActivity.ENTRIES;
                SessionActivity sessionActivity2 = this.activity;
                // Reads the current UiState from the view model's flow, and the isFragmentLoaded
                // check stops a second reveal.
                if (enabled2 && !((SessionViewModel.UiState) sessionActivity2.getViewModel().uiState.flow.getValue()).isFragmentLoaded) {
                    sessionActivity2.revealLoginFragment();
                }
                return Unit.INSTANCE;
            case 2:
                enabled = ((Boolean) obj).booleanValue();
                SessionActivity sessionActivity3 = this.activity;
                if (enabled) {
                    SessionBinding sessionBinding5 = sessionActivity3.binding;
                    if (sessionBinding5 != null) {
                        FragmentContainerView fragmentContainerView = (FragmentContainerView) sessionBinding5.fragmentContainer;
                        // INVISIBLE hides the container but keeps its layout space, unlike GONE.
                        fragmentContainerView.setVisibility(View.INVISIBLE);
                    }
                    // Loading is shown before the event is sent to the view model.
                    sessionActivity3.setLoadingVisible(true);
                    sessionActivity3.getViewModel().onEvent(((SessionViewModel.Event.OnLoginComplete) null).payload);
                } else {
                    List<String> entries2 = SessionActivity.ENTRIES;
                }
                return Unit.INSTANCE;
            default:
                boolean enabled3 = ((Boolean) obj).booleanValue();
                List<String> entries3 = SessionActivity.ENTRIES;
                SessionActivity sessionActivity4 = this.activity;
                // The refresh runs only when the value is true and the current UiState has
                // appReadyToInit set.
                if (enabled3 && ((SessionViewModel.UiState) sessionActivity4.getViewModel().uiState.flow.getValue()).appReadyToInit) {
                    sessionActivity4.getViewModel().refreshUiState();
                }
                return Unit.INSTANCE;
        }
    }
}
