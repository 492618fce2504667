/*
 * Lets one class stand in for many small lambdas, choosing the projection by a byte id. Most ids
 * cast the argument to one UI state type and return one of its fields. Ids 25 to 27 hand the state
 * to static ChangePlanFragment helpers instead. A few ids act on their argument and return
 * VoidResult.INSTANCE in place of a value. If the argument's type does not match the chosen id,
 * the cast fails with ClassCastException.
 */
package unnamed;

import androidx.credentials.provider.Action;
import androidx.credentials.provider.AuthenticationAction;
import androidx.credentials.provider.CreateEntry;
import androidx.credentials.provider.CredentialEntry;
import androidx.credentials.provider.utils.BeginCreateCredentialUtil;
import androidx.credentials.provider.utils.BeginGetCredentialUtil;

import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity;
import com.daltarel.freepik.features.camera.presentation.ui.CameraContract;
import com.daltarel.freepik.features.checkout.presentation.ui.ChangePlanFragment;
import com.daltarel.freepik.features.checkout.presentation.ui.ChangePlanFragmentViewModel;

// Selects a value from its argument according to the id given at construction.
public final class FieldAccessor2 implements UnaryFunction {
    /**
     * Set once in the constructor, so a given instance always applies the same projection.
     */
    public final byte getFieldAccessor;

    public FieldAccessor2(byte id) {
        this.getFieldAccessor = id;
    }

    @Override
    public final Object invoke(Object value) {
        // Bytes 0 to 28 have their own branches. Any other byte, including a negative one, runs
        // the default branch.
        switch (this.getFieldAccessor) {
            case 0: {
                AuthorsViewModel.UiState state = (AuthorsViewModel.UiState) value;
                // Calling getClass() here works as a null check: a null state throws
                // NullPointerException instead of returning null. The later cases repeat this
                // pattern.
                state.getClass();
                return state.authors;
            }
            case 1: {
                AuthorsViewModel.UiState state = (AuthorsViewModel.UiState) value;
                state.getClass();
                return state.errorEvent;
            }
            case 2: {
                AuthorsViewModel.UiState state = (AuthorsViewModel.UiState) value;
                state.getClass();
                return state.isLoading;
            }
            case 3: {
                AuthorIconsViewModel.UiState state = (AuthorIconsViewModel.UiState) value;
                state.getClass();
                return state.icons;
            }
            case 4: {
                AuthorIconsViewModel.UiState state = (AuthorIconsViewModel.UiState) value;
                state.getClass();
                return state.errorEvent;
            }
            case 5: {
                AuthorIconsViewModel.UiState state = (AuthorIconsViewModel.UiState) value;
                state.getClass();
                return state.isLoading;
            }
            case 6: {
                AuthorsVideosViewModel.UiState state = (AuthorsVideosViewModel.UiState) value;
                state.getClass();
                return state.videos;
            }
            case 7: {
                AuthorsVideosViewModel.UiState state = (AuthorsVideosViewModel.UiState) value;
                state.getClass();
                return state.isLoading;
            }
            case 8: {
                androidx.compose.ui.node.a node = (androidx.compose.ui.node.a) value;
                // The flag is written before updateIfAttached runs, so that call sees the node
                // already changed. The caller gets only the unit value back.
                node.b_4 = true;
                ModifierNodeUtils.updateIfAttached(node);
                return VoidResult.INSTANCE;
            }
            case 9: {
                LoginViewModel.UiState state = (LoginViewModel.UiState) value;
                state.getClass();
                return state.isLoading;
            }
            case 10:
                return ((BeginCreateCredentialUtil.Companion) null).f((CreateEntry) value);
            case 11:
                return ((BeginGetCredentialUtil.Companion) null).r((AuthenticationAction) value);
            case 12:
                return ((BeginGetCredentialUtil.Companion) null).t((CredentialEntry) value);
            case 13:
                return ((BeginGetCredentialUtil.Companion) null).m((Action) value);
            case 14:
                // Id 14 never casts or touches its argument, so any value, including null, gives
                // the unit value.
                return VoidResult.INSTANCE;
            case 15:
                // Sets the request's state to 0 through ImageUploadRequestKt and returns the unit
                // value, since only the side effect matters.
                ImageUploadRequestKt.setState((ImageUploadRequest) value, 0);
                return VoidResult.INSTANCE;
            case 16: {
                CameraContract.UiState state = (CameraContract.UiState) value;
                String[] permissions = CameraActivity.requiredPermissions;
                state.getClass();
                return state.status;
            }
            case 17: {
                CameraContract.UiState state = (CameraContract.UiState) value;
                String[] permissions = CameraActivity.requiredPermissions;
                state.getClass();
                return state.event;
            }
            case 18: {
                CameraContract.UiState state = (CameraContract.UiState) value;
                String[] permissions = CameraActivity.requiredPermissions;
                state.getClass();
                // Packs the two dimensions into one result. For example, a width of 1920 and a
                // height of 1080 become Pair2(1920, 1080), so both travel together.
                return new Pair2<>(state.width, state.height);
            }
            case 19: {
                CameraContract.UiState state = (CameraContract.UiState) value;
                String[] permissions = CameraActivity.requiredPermissions;
                state.getClass();
                return state.isReady;
            }
            case 20: {
                CameraContract.UiState state = (CameraContract.UiState) value;
                String[] permissions = CameraActivity.requiredPermissions;
                state.getClass();
                return state.error;
            }
            case 21: {
                CameraMotionViewModel.UiState state = (CameraMotionViewModel.UiState) value;
                state.getClass();
                return state.items;
            }
            case 22: {
                TopicsViewModel.UiState state = (TopicsViewModel.UiState) value;
                state.getClass();
                return state.topics;
            }
            case 23: {
                AiToolsUiStateHolder.UiState state = (AiToolsUiStateHolder.UiState) value;
                state.getClass();
                return state.tools;
            }
            case 24: {
                ToolSectionsViewModel.UiState state = (ToolSectionsViewModel.UiState) value;
                state.getClass();
                return state.sections;
            }
            case 25:
                // Ids 25 to 27 do no field read here. The ChangePlanFragment static helpers
                // compute the result from the state.
                return ChangePlanFragment.getUiStateData((ChangePlanFragmentViewModel.UiState) value);
            case 26:
                return ChangePlanFragment.isProcessingPurchase((ChangePlanFragmentViewModel.UiState) value);
            case 27:
                return ChangePlanFragment.getPlanSelection((ChangePlanFragmentViewModel.UiState) value);
            case 28: {
                FilterViewModel.UiState state = (FilterViewModel.UiState) value;
                state.getClass();
                // The cast narrows selectedTab to LoraTab. A stored value of another type throws
                // ClassCastException at this point.
                return (LoraTab) state.selectedTab;
            }
            default: {
                // An unlisted id still casts its argument to ImageUploadRequest, so an argument of
                // another type throws. Otherwise it returns the unit value and changes nothing.
                ImageUploadRequest request = (ImageUploadRequest) value;
                return VoidResult.INSTANCE;
            }
        }
    }
}
