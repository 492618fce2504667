package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentContainerView;

import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsActivity;
import com.daltarel.freepik.features.host.presentation.ui.MainActivity;
import com.daltarel.freepik.features.login.presentation.ui.SessionActivity;
import com.daltarel.freepik.features.login.presentation.ui.SessionViewModel;

import timber.log.Timber;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Runs one of four session-screen reactions chosen by kind. Each case casts the argument to
 * Boolean, so a null argument throws on unboxing.
 */
public final class SessionNavigationHandler implements Function1 {

    public final byte kind;

    public final SessionActivity activity;
public SessionNavigationHandler(SessionActivity activity, byte kind)
{
this.kind = kind;
this.activity = activity;
}

    @Override
    public final Object invoke(Object shouldShowLoginFragment) {
        switch (this.kind) {
case 0:
        boolean shouldShow = (Boolean) shouldShowLoginFragment;
        if (shouldShow) {
            // Reveals the login fragment only once: the state must ask for it, it must not be
            // loaded yet, and the no-connection view must be hidden. Otherwise it is scheduled,
            // and only while no-connection is hidden.
            if (((SessionViewModel.UiState) activity.getViewModel().uiState.flow.getValue()).shouldShowLoginFragment &&
                    !((SessionViewModel.UiState) activity.getViewModel().uiState.flow.getValue()).fragmentLoaded &&
                    !((SessionViewModel.UiState) activity.getViewModel().uiState.flow.getValue()).noConnectionVisible) {
                activity.revealLoginFragment();
            } else if (!((SessionViewModel.UiState) activity.getViewModel().uiState.flow.getValue()).shouldShowLoginFragment &&
                    !((SessionViewModel.UiState) activity.getViewModel().uiState.flow.getValue()).noConnectionVisible) {
                activity.scheduleLoginFragment();
            }
        }
        return Unit.INSTANCE;
case 1:
        boolean isLoading = (Boolean) shouldShowLoginFragment;
        if (isLoading) {
            activity.setLoadingVisible(false);
            ((ImageView) activity.binding.splashLogo).setVisibility(View.GONE);

            // Navigate to MainActivity with splash handoff
            android.content.Intent intent = MainActivity.IntentFactory.createIntent(activity, null);
            // Clears any MainActivity instance above in the task, and marks the launch as a splash
            // handoff.
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("extra_splash_transition", true);
            activity.startActivity(intent);

            // Set transitions, then finish
            ActivityTransitions.setTransition(activity, 0, 0);
            activity.finish();

            // Update UI state
            MutableStateFlow stateFlow = activity.getViewModel().mutableUiState;
            Object currentState;
            Object newState;
            // Retries until no concurrent writer changed the state between read and swap. The copy
            // is rebuilt from the latest value each time.
            do {
                currentState = stateFlow.getValue();
                newState = SessionViewModel.UiState.copy((SessionViewModel.UiState) currentState, false, false, false, false,
                        false, null, false, false, false, false,
                        1791);
            } while (!stateFlow.compareAndSet(currentState, newState));
        }
        return Unit.INSTANCE;
case 2:
        boolean shouldNavigateToPaywall = (Boolean) shouldShowLoginFragment;
        if (shouldNavigateToPaywall) {
            // Stop loading
            activity.setLoadingVisible(false);

            // Post a delayed task on the main thread
            new Handler(Looper.getMainLooper()).postDelayed(
                    new SwitchRunnable3(activity, (byte) 17), 500);

            try {
                Intent paywallIntent = SubscriptionsActivity.Companion.callingIntent(activity, true);

                // Navigate only while the activity is still alive
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.startActivity(paywallIntent);
	                ActivityTransitions.setTransition(activity, android.R.anim.fade_in,
	                        android.R.anim.fade_out);
                    activity.finish();
                }
            } catch (Exception e) {
                Timber.d(e, "Error navigating to paywall");
            }
        }
        return Unit.INSTANCE;
default:
        boolean showLoginFragment = (Boolean) shouldShowLoginFragment;
        if (showLoginFragment) {
            if (activity.binding != null) {
                ((FragmentContainerView) activity.binding.fragmentContainer).setVisibility(View.INVISIBLE);
            }
            activity.setLoadingVisible(true);
            activity.getViewModel().onEvent(SessionViewModel.Event.OnLoginComplete.INSTANCE);
        }
        return Unit.INSTANCE;
}
}
}
