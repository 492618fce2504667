/*
 * Routes profile screen events by handlerType: 0 handles a tapped menu option, 1 a tapped
 * subscription entry, and any other value fills in the user plan header. Every branch reads its
 * helpers from the fragment's profile state and returns the unit value. Menu options open a logout
 * confirmation, the info dialog, settings or collections, send a purchase restore event, or open
 * the option's URL. Subscription entries choose between the in-app subscription screen, the
 * subscription center and a web dialog.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.daltarel.freepik.features.common.domain.RevenueCatUserManager;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationsSectionActivity;
import com.daltarel.freepik.features.profile.presentation.model.MenuOptionView;
import com.daltarel.freepik.features.profile.presentation.model.MenuOptions;
import com.daltarel.freepik.features.profile.presentation.model.MenuSubscriptionView;
import com.daltarel.freepik.features.profile.presentation.model.UserPlanInfoView;
import com.daltarel.freepik.features.settings.presentation.ui.SettingsActivity;
import com.google.android.material.button.MaterialButton;

public final class MenuClickHandler implements Lambda1 {
    /**
     * Fixed at construction; it decides how invoke casts its argument, so an argument of another
     * type throws ClassCastException.
     */
    public final byte handlerType;
    public final ProfileFragment fragment;

    public MenuClickHandler(ProfileFragment profileFragment, byte handlerType) {
        this.handlerType = handlerType;
        this.fragment = profileFragment;
    }

    @Override
    public final Object invoke(Object p1) {
        // Starts true and is cleared only when the subscription branch finds no active plan.
        boolean hasRevenueCatSubscription = true;
        ProfileFragment profileFragment = this.fragment;
        switch (this.handlerType) {
            case 0: {
                MenuOptionView menuOptionView = (MenuOptionView) p1;
                // getClass() acts as a null check on the tapped option.
                menuOptionView.getClass();
                MenuOptions id = menuOptionView.getId();
                switch (id)
                {
                    case LOGOUT: {
                        ProfileState profileState = profileFragment.getProfileState();
                        Context context = (Context) profileState.context;
                        // Confirm and cancel callbacks are wrapped in listeners that also receive
                        // the dialog they belong to.
                        ProfileActionHandler onConfirm = new ProfileActionHandler(profileFragment, (byte) 1);
                        NoArgAction onCancel = new NoArgAction((byte) 6);
                        AlertDialogBuilder dialog = new AlertDialogBuilder(context, null);
                        StringProvider strings = (StringProvider) profileState.stringProvider;
                        // The message joins the logout alert and its follow-up string through
                        // buildAlertMessage; cancel forms the first button pair and logout the
                        // second.
                        AlertDialogBuilder.configure(dialog, null,
                                AppHelpers.buildAlertMessage(context, strings.getString(com.daltarel.freepik.R.string.logout_alert),
                                strings.getString(com.daltarel.freepik.R.string.logout_alert_spam)),
                                strings.getString(com.daltarel.freepik.R.string.cancel), new DialogButtonListener(onCancel, dialog),
                                strings.getString(com.daltarel.freepik.R.string.logout),
                                new DialogActionListener(onConfirm, dialog, (byte) 19), null, null, 192);
                        dialog.show();
                        break;
                    }
                    case INFO: {
                        // The dialog is registered in the fragment manager under its class's
                        // simple name.
                        FragmentManager fragmentManager = (FragmentManager) profileFragment.getProfileState().fragmentManager;
                        new InfoDialogFragment().show(fragmentManager, InfoDialogFragment.class.getSimpleName());
                        break;
                    }
                    case SETTINGS: {
                        ProfileState profileState = profileFragment.getProfileState();
                        Context context = profileFragment.requireContext();
                        context.getClass();
                        ((AppNavigator) profileState.navigator).getClass();
                        int marker = SettingsActivity.companionMarker;
                        context.startActivity(new Intent(context, SettingsActivity.class));
                        break;
                    }
                    case RESTORE_PURCHASES:
                        // Restoring purchases is handed to the view model as an event rather than
                        // handled here.
                        profileFragment.getViewModel().onEvent(ProfileViewModel.Event.RestorePurchases.INSTANCE);
                        break;
                    case COLLECTIONS: {
                        ProfileState profileState = profileFragment.getProfileState();
                        Context context = profileFragment.requireContext();
                        context.getClass();
                        ((AppNavigator) profileState.navigator).getClass();
                        int marker = CreationsSectionActivity.companionMarker;
                        // createIntent is static, so the null receiver is never dereferenced.
                        context.startActivity(((CreationsSectionActivity.Companion) null).createIntent(context, CreationsTab.MY_COLLECTIONS));
                        break;
                    }
                    default: {
                        ProfileState profileState = profileFragment.getProfileState();
                        Context context = profileFragment.requireContext();
                        context.getClass();
                        String url = menuOptionView.getUrl();
                        // A null option URL is replaced by an empty string before openUrl.
                        profileState.openUrl(context, url == null ? "" : url);
                        break;
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                MenuSubscriptionView menuSubscriptionView = (MenuSubscriptionView) p1;
                menuSubscriptionView.getClass();
                MenuOptions id = menuSubscriptionView.getId();
                MenuOptions subscription = MenuOptions.SUBSCRIPTION;
                // A subscription entry whose URL equals buildPricingUrl(null, null), the pricing
                // page with only app=android, opens the in-app subscription screen and returns
                // early.
                if (id == subscription) {
                    String url = menuSubscriptionView.getUrl();
                    AppUtils freepikConfigUtils = profileFragment.freepikConfigUtils;
                    if (freepikConfigUtils == null) {
                        // An unset field stops the click with an exception instead of proceeding.
                        Checks.throwUninitializedProperty("freepikConfigUtils");
                        throw null;
                    }
                    if (Checks.areEqual(url, freepikConfigUtils.buildPricingUrl(null, null))) {
                        ProfileState profileState = profileFragment.getProfileState();
                        Context context = profileFragment.requireContext();
                        context.getClass();
                        ((AppNavigator) profileState.navigator).navigateToSubscriptions(context, (FragmentManager) profileState.fragmentManager);
                        return UnitValue.INSTANCE;
                    }
                }
                // Remaining SUBSCRIPTION entries depend on the active plan: with one, the
                // subscription center opens; without one, the entry's URL is shown in a web dialog
                // fragment.
                if (menuSubscriptionView.getId() == subscription) {
                    String url = menuSubscriptionView.getUrl();
                    RevenueCatUserManager revenueCatUserManager = profileFragment.revenueCatUserManager;
                    if (revenueCatUserManager == null) {
                        Checks.throwUninitializedProperty("revenueCatUserManager");
                        throw null;
                    }
                    if (revenueCatUserManager.getCurrentActivePlan() == null) {
                        hasRevenueCatSubscription = false;
                    }
                    AppHelpers.log("Subscription menu clicked - hasRevenueCatSubscription: " + hasRevenueCatSubscription);
                    if (hasRevenueCatSubscription) {
                        AppHelpers.log("Opening Google Play subscriptions center (RevenueCat subscription)");
                        ProfileState profileState = profileFragment.getProfileState();
                        Context context = profileFragment.requireContext();
                        context.getClass();
                        ((AppNavigator) profileState.navigator).getClass();
                        AppNavigator.openSubscriptionCenter(context);
                    } else {
                        AppHelpers.log("Opening web view (non-RevenueCat subscription) - URL: " + url);
                        ProfileState profileState = profileFragment.getProfileState();
                        // The URL must be non-null here; getClass() throws before the fragment is
                        // built.
                        url.getClass();
                        FragmentManager fragmentManager = (FragmentManager) profileState.fragmentManager;
                        ProfileWebFragment profileWebFragment = new ProfileWebFragment();
                        // The URL is the fragment's only argument, stored under a fixed key.
                        profileWebFragment.setArguments(BundleUtils.bundleOf(new ValuePair<>("freepik:url", url)));
                        profileWebFragment.show(fragmentManager, ProfileWebFragment.class.getSimpleName());
                    }
                } else {
                    // Entries with any other id open their URL directly.
                    ProfileState profileState = profileFragment.getProfileState();
                    Context context = profileFragment.requireContext();
                    context.getClass();
                    profileState.openUrl(context, menuSubscriptionView.getUrl());
                }
                return UnitValue.INSTANCE;
            }
            default: {
                UserPlanInfoView userPlanInfoView = (UserPlanInfoView) p1;
                // A null plan leaves the header as it is.
                if (userPlanInfoView != null) {
                    AgentArtifactImageBinding fragmentProfileBinding = profileFragment.binding;
                    fragmentProfileBinding.getClass();
                    ((TextView) fragmentProfileBinding.fullscreenButton).setText(userPlanInfoView.getUserPlanTitle());
                    ((TextView) fragmentProfileBinding.downloadButton).setText(userPlanInfoView.getUserPlanSubtitle());

                    MaterialButton retryButton = fragmentProfileBinding.retryButton;
                    retryButton.setText(userPlanInfoView.getUserPlanButtonTitle());

                    String buttonTitle = userPlanInfoView.getUserPlanButtonTitle();
                    // The button is hidden when its title is null or empty; an empty title gives
                    // GONE even though setText already ran.
                    retryButton.setVisibility(buttonTitle == null || buttonTitle.length() == 0 ? View.GONE : View.VISIBLE);
                    // The listener is replaced on each update, so a click always refers to the
                    // latest plan info.
                    retryButton.setOnClickListener(
                        new ClickRouter(userPlanInfoView, profileFragment, (byte) 23));
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
