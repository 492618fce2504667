/*
 * Single function object whose arity field, fixed at construction, selects one read on its
 * argument. Most indices read a field from a screen UI-state object. Indices 23 to 27 pass the
 * argument to static helpers of the subscription screens, and index 18 ignores its argument.
 * Creating one instance per index lets the same class serve many state selectors without a
 * separate class for each.
 */
package unnamed;

import com.daltarel.freepik.features.checkout.domain.model.PlanSubscription;
import com.daltarel.freepik.features.checkout.presentation.presenters.SubscriptionsPresenter;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsFragment;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsFragmentViewModel;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsPlansPagerFragment;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsPlansPagerViewModel;
import com.daltarel.freepik.features.login.presentation.ui.LoginViewModel2;
import com.daltarel.freepik.features.login.presentation.ui.SsoAuthWebViewViewModel;
import com.daltarel.freepik.features.settings.presentation.ui.SettingsActivityViewModel;
import com.posthog.surveys.SurveyMatchType;
import com.posthog.surveys.SurveyRatingDisplayType;

public final class PropertyAccessor2 implements PlatformTextProvider {
    /**
     * Chooses the branch in invoke. Values 0 to 28 have their own case, and any other value,
     * including negatives, takes the default branch.
     */
    public final byte arity;

    public PropertyAccessor2(byte b) {
        this.arity = b;
    }

    // Each index selects one state property to read.
    @Override
    public final Object invoke(Object obj) {
        // The cast must match the index: arity 7 expects a ShareMediaViewModel.ShareUiState and
        // returns its previewUri. Any other argument type throws ClassCastException.
        switch (arity) {
            case 0:
                return ((LoginViewModel2.UiState) obj).error;
            case 1:
                return ((LoginViewModel2.UiState) obj).progressMessage;
            case 2:
                return ((SettingsActivityViewModel.UiState) obj).nsfwContentBlocked;
            case 3:
                return ((SfxGeneratorViewModel.UiState) obj).generatedCreationIds;
            case 4:
                return ((SfxGeneratorViewModel.UiState) obj).generating;
            case 5:
                return ((SfxGeneratorViewModel.UiState) obj).accessLocked;
            case 6:
                return ((SfxGeneratorViewModel.UiState) obj).errorBottomSheet;
            case 7:
                return ((ShareMediaViewModel.ShareUiState) obj).previewUri;
            case 8:
                return ((ShareMediaViewModel.ShareUiState) obj).preparingShare;
            case 9:
                return ((ShareMediaViewModel.ShareUiState) obj).showPlayOverlay;
            case 10:
                return ((SearchEvents.ShareProjectUiState) obj).projectTitle;
            case 11:
                return ((SearchEvents.ShareProjectUiState) obj).projectId;
            case 12:
                return ((SearchEvents.ShareProjectUiState) obj).shareUrl;
            case 13:
                return ((SearchEvents.ShareProjectUiState) obj).isShared;
            case 14:
                return ((SignUpViewModel.UiState) obj).loading;
            case 15:
                return ((SignUpViewModel.UiState) obj).confirmPasswordError;
            case 16:
                return ((SketchFragmentViewModel.UiState) obj).prompt;
            case 17:
                return ((SketchFragmentViewModel.UiState) obj).loading;
            case 18: {
                // The cast still checks the argument's type, but the result is always
                // UnitResult.INSTANCE.
                LayoutPlacement.Scope scope = (LayoutPlacement.Scope) obj;
                return UnitResult.INSTANCE;
            }

            case 19:
                return ((SsoAuthWebViewViewModel.UiState) obj).error;
            case 20:
                return ((AuthViewModel.UiState) obj).error;
            case 21:
                return ((TagsViewModel.UiState) obj).error;
            case 22:
                return ((StyleViewModel.UiState) obj).showEmpty;
            case 23:
                // Cases 23 to 26 do not read a field directly; they pass the state to static
                // helpers on the subscription fragments.
                return SubscriptionsFragment.readShowEmptyView((SubscriptionsFragmentViewModel.UiState) obj);
            case 24:
                return SubscriptionsPlansPagerFragment.readSelectedPlan((SubscriptionsPlansPagerViewModel.UiState) obj);
            case 25:
                return SubscriptionsPlansPagerFragment.readLoading((SubscriptionsPlansPagerViewModel.UiState) obj);
            case 26:
                return SubscriptionsPlansPagerFragment.readError((SubscriptionsPlansPagerViewModel.UiState) obj);
            case 27:
                // Here the argument is a PlanSubscription rather than a UI state, and the
                // presenter helper computes the result from it.
                return SubscriptionsPresenter.flattenPlans((PlanSubscription) obj);
            case 28:
                return ((SurveyMatchType.Companion) null).a((SurveyMatchType) obj);
            default:
                return ((SurveyRatingDisplayType.Companion) null).a((SurveyRatingDisplayType) obj);
        }
    }
}
