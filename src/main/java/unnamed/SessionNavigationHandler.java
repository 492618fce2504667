/*
 * Handles one-argument Boolean callbacks for SessionActivity, choosing the branch by the kind byte
 * fixed at construction; in every branch a false value does nothing. Kind 0 decides how the login
 * fragment appears, kind 1 moves to MainActivity, and kind 2 moves to the subscriptions paywall.
 * Any other kind hides the login container, shows loading and reports login complete. All branches
 * share the parameter name shouldShowLoginFragment, whatever the value means in each.
 */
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
import com.daltarel.freepik.features.login.presentation.ui.SessionActivityViewModel;

import timber.log.Timber;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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
            SessionActivityViewModel.UiState state = activity.getViewModel().getUiState().getValue();
            // Reads the latest UiState. The fragment animates in only when it should show, is not
            // loaded yet and no connection error is visible. When it should not show and no error
            // is visible, it is scheduled instead. While the error is visible, nothing happens.
            if (state.getShouldShowLoginFragment() && !state.isFragmentLoaded() && !state.getNoConnectionVisible()) {
                activity.animateLoginFragment();
            } else if (!state.getShouldShowLoginFragment() && !state.getNoConnectionVisible()) {
                activity.scheduleLoginFragment();
            }
        }
        return Unit.INSTANCE;
case 1:
        boolean isLoading = (Boolean) shouldShowLoginFragment;
        if (isLoading) {
            activity.updateLoadingVisibility(false);
            activity.getBinding().splashLogoImage.setVisibility(View.GONE);

            // Navigate to MainActivity with splash handoff
            android.content.Intent intent = MainActivity.IntentFactory.Companion.createIntent(activity, null);
            // CLEAR_TOP closes any activities above an existing MainActivity in the task instead
            // of stacking a new copy on top.
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("extra_splash_transition", true);
            activity.startActivity(intent);

            // Set transitions, then finish
            ActivityTransitions.setTransition(activity, 0, 0);
            activity.finish();

            // The navigation is consumed: shouldNavigateToMain goes back to false.
            activity.getViewModel().onNavigatedToMain();
        }
        return Unit.INSTANCE;
case 2:
        boolean shouldNavigateToPaywall = (Boolean) shouldShowLoginFragment;
        if (shouldNavigateToPaywall) {
            // Stop loading
            activity.updateLoadingVisibility(false);

            // Post a delayed task on the main thread
            new Handler(Looper.getMainLooper()).postDelayed(
                    () -> activity.getViewModel().onPaywallShown(), 500);

            // The view model callback posted above runs 500 ms later whether this navigation
            // succeeds, fails or is skipped.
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
                // Failures are logged at debug level and swallowed, so invoke still returns
                // normally.
                Timber.d(e, "Error navigating to paywall");
            }
        }
        return Unit.INSTANCE;
default:
        boolean showLoginFragment = (Boolean) shouldShowLoginFragment;
        if (showLoginFragment) {
            // The container is hidden but keeps its layout space. The binding check guards only
            // this step; loading and the login-complete event follow either way.
            if (activity.getBinding() != null) {
                activity.getBinding().loginFragmentContainer.setVisibility(View.INVISIBLE);
            }
            activity.updateLoadingVisibility(true);
            activity.getViewModel().onEvent(SessionActivityViewModel.Event.OnLoginComplete.INSTANCE);
        }
        return Unit.INSTANCE;
}
}
}
