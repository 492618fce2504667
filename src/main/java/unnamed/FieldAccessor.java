/*
 * Maps a kind code to one read or conversion on its argument, mostly pulling a single field out of
 * a screen's UI state object so callers can select that field as a value. Each kind expects one
 * argument type and throws a ClassCastException for any other; a few kinds delegate to
 * subscription, frame or survey helpers, one capitalizes a string, and one turns Resources into
 * false.
 */
package unnamed;

import android.content.res.Resources;

import androidx.media3.common.video.HardwareBufferFrame;
import androidx.media3.effect.SimpleGlFrameProcessor;

import com.daltarel.freepik.features.checkout.domain.model.PlanSubscription;
import com.daltarel.freepik.features.checkout.presentation.presenters.SubscriptionsPresenter;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsFragment;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsFragmentViewModel;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsPlansPagerFragment;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsPlansPagerViewModel;
import com.daltarel.freepik.features.login.presentation.ui.SsoAuthWebViewActivity;
import com.daltarel.freepik.features.login.presentation.ui.SsoAuthWebViewViewModel;
import com.posthog.surveys.SurveyAppearancePosition;
import com.posthog.surveys.SurveyQuestionBranchingType;
import com.posthog.surveys.SurveySchedule;

import java.util.Set;
import kotlin.jvm.functions.Function1;

public final class FieldAccessor implements Function1 {
    /**
     * Fixed at construction; values 0 through 28 pick a case and any other value falls to the
     * DetailViewModel default.
     */
    public final byte kind;

    public FieldAccessor(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Each branch casts the argument itself, so the same instance must always receive the type
        // its kind expects.
        switch (this.kind) {
            case 0: {
                SfxGeneratorViewModel.UiState state = (SfxGeneratorViewModel.UiState) value;
                // getClass on the cast value throws NullPointerException for a null state before
                // the field read; later cases repeat this check.
                state.getClass();
                return state.prompt;
            }
            case 1: {
                SfxGeneratorViewModel.UiState state = (SfxGeneratorViewModel.UiState) value;
                state.getClass();
                return state.duration;
            }
            case 2: {
                SfxGeneratorViewModel.UiState state = (SfxGeneratorViewModel.UiState) value;
                state.getClass();
                return state.generatedSounds;
            }
            case 3: {
                ShareUiState state = (ShareUiState) value;
                state.getClass();
                return state.shareUrl;
            }
            case 4: {
                ShareUiState state = (ShareUiState) value;
                state.getClass();
                return state.isLoading;
            }
            case 5:
                // Cases 5 to 7 read the field directly, so a null state still fails, at the field
                // access.
                return ((ShareProjectUiState) value).projectName;
            case 6:
                return ((ShareProjectUiState) value).collaborators;
            case 7:
                return ((ShareProjectUiState) value).isSharing;
            case 8: {
                SignUpViewModel.UiState state = (SignUpViewModel.UiState) value;
                state.getClass();
                return state.email;
            }
            case 9: {
                SignUpViewModel.UiState state = (SignUpViewModel.UiState) value;
                state.getClass();
                return state.password;
            }
            case 10: {
                SignUpViewModel.UiState state = (SignUpViewModel.UiState) value;
                state.getClass();
                return state.isLoading;
            }
            case 11:
                // Hands the frame to the processor factory's static helper and returns its result
                // unchanged.
                return SimpleGlFrameProcessor.Factory.a((HardwareBufferFrame) value);
            case 12: {
                SketchFragmentViewModel.UiState state = (SketchFragmentViewModel.UiState) value;
                state.getClass();
                return state.strokes;
            }
            case 13: {
                SsoAuthWebViewViewModel.UiState uiState = (SsoAuthWebViewViewModel.UiState) value;
                Set<String> set = SsoAuthWebViewActivity.allowedHosts;
                uiState.getClass();
                return uiState.url;
            }
            case 14: {
                LoginViewModel2.UiState state = (LoginViewModel2.UiState) value;
                state.getClass();
                return state.isLoading;
            }
            case 15: {
                TagsViewModel.UiState state = (TagsViewModel.UiState) value;
                state.getClass();
                return state.tags;
            }
            case 16: {
                // Kind 16 works on a plain string rather than a state object.
                String text = (String) value;
                text.getClass();
                // Upper-cases only the first character and keeps the rest, so "blue sky" becomes
                // "Blue sky"; an empty string is returned as is.
                return text.length() > 0 ? Character.toUpperCase(text.charAt(0)) + text.substring(1) : text;
            }
            case 17: {
                StyleViewModel.UiState state = (StyleViewModel.UiState) value;
                state.getClass();
                return state.styles;
            }
            case 18: {
                StyleViewModel.UiState state = (StyleViewModel.UiState) value;
                state.getClass();
                return state.selectedStyle;
            }
            case 19: {
                StyleViewModel.UiState state = (StyleViewModel.UiState) value;
                state.getClass();
                return state.isLoading;
            }
            case 20: {
                StyleSelectionViewModel.UiState state = (StyleSelectionViewModel.UiState) value;
                state.getClass();
                return state.styles;
            }
            case 21:
                // Cases 21 to 24 return whatever the static helpers on the subscription fragments
                // and presenter compute from the state or plan.
                return SubscriptionsFragment.readData((SubscriptionsFragmentViewModel.UiState) value);
            case 22:
                return SubscriptionsPlansPagerFragment.readPlans((SubscriptionsPlansPagerViewModel.UiState) value);
            case 23:
                return SubscriptionsPlansPagerFragment.shouldRefreshApp((SubscriptionsPlansPagerViewModel.UiState) value);
            case 24:
                // Unlike 21 to 23, the argument here is a plan subscription rather than a UI
                // state.
                return SubscriptionsPresenter.collectPlans((PlanSubscription) value);
            case 25:
                return ((SurveyAppearancePosition.Companion) null).a((SurveyAppearancePosition) value);
            case 26:
                return ((SurveyQuestionBranchingType.Companion) null).a((SurveyQuestionBranchingType) value);
            case 27:
                return ((SurveySchedule.Companion) null).a((SurveySchedule) value);
            case 28:
                ((Resources) value).getClass();
                return Boolean.FALSE;
            default: {
                // Reached for kind 29 and every other unlisted value, including negative ones.
                DetailViewModel.UiState state = (DetailViewModel.UiState) value;
                state.getClass();
                return state.content;
            }
        }
    }
}
