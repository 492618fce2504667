/*
 * Lets one Function1 class act as many small selectors, with the byte passed to the constructor
 * choosing which branch invoke runs. Most branches cast the argument to a particular screen's
 * UiState and return one field of it, such as a list, a loading flag or an error. A few branches
 * do something else: they return Unit, return the argument itself, return null, or delegate to
 * ChangePlanFragment. The argument must match the type that its kind expects, or the cast throws
 * ClassCastException. Values 0 to 28 have their own branch, and every other value runs the default
 * branch.
 */
package unnamed;

import androidx.credentials.provider.AuthenticationAction;
import androidx.credentials.provider.CreateEntry;
import androidx.credentials.provider.utils.BeginCreateCredentialUtil;
import androidx.credentials.provider.utils.BeginGetCredentialUtil;

import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity;
import com.daltarel.freepik.features.categories.presentation.ui.CategoryActivity;
import com.daltarel.freepik.features.checkout.presentation.ui.ChangePlanFragment;
import com.daltarel.freepik.features.checkout.presentation.ui.ChangePlanFragmentViewModel;
import com.daltarel.freepik.features.collection.presentation.ui.CollectionDetailActivity;
import com.daltarel.freepik.features.login.presentation.ui.BasicLoginSignUpHostActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FieldGetter4 implements Function1 {
    /**
     * Fixed at construction, so each instance always runs the same branch. Values 0 to 28 map to
     * explicit cases, and any other value reaches the default case.
     */
    public final byte kind;

    public FieldGetter4(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                AssetsViewModel.UiState state = (AssetsViewModel.UiState) obj;
                // The getClass() calls in these branches act as null checks: a null state throws
                // NullPointerException before any field is read.
                state.getClass();
                return state.content;
            }
            case 1: {
                AssetsViewModel.UiState state = (AssetsViewModel.UiState) obj;
                state.getClass();
                return state.isLoading;
            }
            case 2: {
                AuthorsVideosViewModel.UiState state = (AuthorsVideosViewModel.UiState) obj;
                state.getClass();
                return state.videos;
            }
            // Runs B1 on the argument only for its effect and returns Unit, not a value taken from
            // the argument.
            case 3:
                ((androidx.compose.ui.node.a) obj).B1();
                return Unit.INSTANCE;
            case 4: {
                LoginViewModel.UiState state = (LoginViewModel.UiState) obj;
                state.getClass();
                return state.isLoading;
            }
            case 5: {
                LoginViewModel.UiState state = (LoginViewModel.UiState) obj;
                state.getClass();
                return state.error;
            }
            case 6: {
                com.daltarel.freepik.features.login.presentation.ui.BasicLoginSignUpViewModel.UiState state = (com.daltarel.freepik.features.login.presentation.ui.BasicLoginSignUpViewModel.UiState) obj;
                int initialFlag = BasicLoginSignUpHostActivity.initialFlag;
                state.getClass();
                return state.destination;
            }
            // The text layout result is cast but not read; this branch only yields Unit.
            case 7: {
                TextLayoutResult layoutResult = (TextLayoutResult) obj;
                return Unit.INSTANCE;
            }
            case 8: {
                Long value = (Long) obj;
                // Unboxing throws NullPointerException on a null Long; the same boxed object is
                // then returned unchanged.
                value.longValue();
                return value;
            }
            case 9:
                return ((BeginCreateCredentialUtil.Companion) null).d((CreateEntry) obj);
            case 10:
                return ((BeginGetCredentialUtil.Companion) null).d((AuthenticationAction) obj);
            case 11: {
                com.daltarel.freepik.features.camera.presentation.ui.CameraViewModel.UiState state = (com.daltarel.freepik.features.camera.presentation.ui.CameraViewModel.UiState) obj;
                String[] strArr = CameraActivity.requiredPermissions;
                state.getClass();
                return state.isTakingPicture;
            }
            case 12: {
                com.daltarel.freepik.features.camera.presentation.ui.CameraViewModel.UiState state = (com.daltarel.freepik.features.camera.presentation.ui.CameraViewModel.UiState) obj;
                String[] strArr2 = CameraActivity.requiredPermissions;
                state.getClass();
                return state.isFrontCamera;
            }
            case 13: {
                com.daltarel.freepik.features.categories.presentation.ui.CategoryViewModel.UiState state = (com.daltarel.freepik.features.categories.presentation.ui.CategoryViewModel.UiState) obj;
                int initialValue = CategoryActivity.INITIAL_VALUE;
                state.getClass();
                return state.category;
            }
            case 14: {
                CategoriesViewModel.UiState state = (CategoriesViewModel.UiState) obj;
                state.getClass();
                return state.categories;
            }
            case 15: {
                CategoryResourcesViewModel.UiState state = (CategoryResourcesViewModel.UiState) obj;
                state.getClass();
                return state.resources;
            }
            // Checks the state for null, then always yields null whatever the state holds.
            case 16:
                ((ChallengeViewModel.UiState) obj).getClass();
                return null;
            // Like kind 7: the event is cast, which checks its type, and Unit is returned.
            case 17: {
                CheckoutEvent event = (CheckoutEvent) obj;
                return Unit.INSTANCE;
            }
            case 18:
                // Kinds 18 and 19 delegate to static helpers on ChangePlanFragment, which read the
                // plans and the selected plan from the same state.
                return ChangePlanFragment.plansOf((ChangePlanFragmentViewModel.UiState) obj);
            case 19:
                return ChangePlanFragment.selectedPlanOf((ChangePlanFragmentViewModel.UiState) obj);
            case 20: {
                FilterSelectionViewModel.UiState state = (FilterSelectionViewModel.UiState) obj;
                state.getClass();
                // Combines the current selection size with its cap. For example, three selected
                // ids and a maximum of 5 give the pair (3, 5).
                Integer selectedCount = state.selectedIds.size();
                Integer maxSelection = state.maxSelection;
                return new Pair<>(selectedCount, maxSelection);
            }
            case 21: {
                FilterSelectionViewModel.UiState state = (FilterSelectionViewModel.UiState) obj;
                state.getClass();
                return state.showGoPricing;
            }
            case 22: {
                // Identity selector: after the null check it returns the tab itself.
                LoraTab loraTab = (LoraTab) obj;
                loraTab.getClass();
                return loraTab;
            }
            case 23: {
                FilterSelectionViewModel.UiState state = (FilterSelectionViewModel.UiState) obj;
                state.getClass();
                return state.items;
            }
            case 24: {
                EffectsViewModel.UiState state = (EffectsViewModel.UiState) obj;
                state.getClass();
                return state.effects;
            }
            case 25: {
                StylesViewModel.UiState state = (StylesViewModel.UiState) obj;
                state.getClass();
                return state.styles;
            }
            case 26: {
                CollectViewModel.UiState state = (CollectViewModel.UiState) obj;
                state.getClass();
                return state.isLoading;
            }
            case 27: {
                CollectViewModel.UiState state = (CollectViewModel.UiState) obj;
                state.getClass();
                return state.collections;
            }
            case 28: {
                com.daltarel.freepik.features.collection.presentation.ui.CollectionViewModel.UiState state = (com.daltarel.freepik.features.collection.presentation.ui.CollectionViewModel.UiState) obj;
                int defaultValue = CollectionDetailActivity.DEFAULT_VALUE;
                state.getClass();
                return state.collection;
            }
            // Covers kind 29 and every other value without an explicit case.
            default: {
                CollectionDetailViewModel.UiState state = (CollectionDetailViewModel.UiState) obj;
                state.getClass();
                return state.resources;
            }
        }
    }
}
