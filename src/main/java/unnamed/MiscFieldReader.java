/*
 * Applies one of many receiver conversions chosen by the kind byte, in the same way as FieldReader
 * but for other screens. Most kinds return a single UI state field. Some act instead: calling a
 * session listener, clearing a node's detached flag and invalidating its layout, or choosing a
 * default by whether the device reports the leanback feature. Kinds 22 to 24 pass the state to
 * ChangePlanFragment selectors.
 */
package unnamed;

import android.content.Context;

import androidx.credentials.provider.Action;
import androidx.credentials.provider.BeginGetCredentialOption;
import androidx.credentials.provider.CredentialEntry;
import androidx.credentials.provider.utils.BeginGetCredentialUtil;

import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity;
import com.daltarel.freepik.features.camera.presentation.ui.CameraViewModel;
import com.daltarel.freepik.features.checkout.presentation.ui.ChangePlanFragment;
import com.daltarel.freepik.features.checkout.presentation.ui.ChangePlanFragmentViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MiscFieldReader implements Function1 {

    /**
     * Selects the branch of invoke; values other than 0 to 28 reach the default branch and need a
     * CollectViewModel.UiState receiver.
     */
    public final byte kind;

    public MiscFieldReader(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        // Unlike FieldReader, nothing here catches exceptions, so a receiver of the wrong type
        // surfaces as a plain ClassCastException from the cast.
        switch (kind) {
            case 0: {
                var state = ((AuthorIconsViewModel.UiState) receiver);
                return state.showSkeleton;

            }
            case 1: {
                var state = ((AuthorIconsViewModel.UiState) receiver);
                return state.data;

            }
            case 2: {
                var state = ((AuthorsVideosViewModel.UiState) receiver);
                return state.readyToDownload;

            }
            case 3: {
                var state = ((AuthorsVideosViewModel.UiState) receiver);
                return state.showSkeleton;

            }
            case 4: {
                var state = ((AuthorsVideosViewModel.UiState) receiver);
                return state.data;
            }
            case 5: {
                // Yields Unit for any DrawState; a receiver of another type fails at the cast.
                DrawState state = (DrawState) receiver;
                return Unit.INSTANCE;

            }
            case 6: {
                var state = ((LoginViewModel.UiState) receiver);
                return state.error;

            }
            case 7: {
                var state = ((LoginViewModel.UiState) receiver);
                return state.showLoading;

            }
            case 8: {
                return ((BeginGetCredentialUtil.Companion) null).a((CredentialEntry) receiver);

            }
            case 9: {
                return ((BeginGetCredentialUtil.Companion) null).n((BeginGetCredentialOption) receiver);

            }
            case 10: {
                return ((BeginGetCredentialUtil.Companion) null).j((Action) receiver);

            }
            case 11: {
                ((SessionEventListener) receiver).onSessionEvent();
                return Unit.INSTANCE;

            }
            case 12: {
                PlacementHost.PlacementScope state = (PlacementHost.PlacementScope) receiver;
                return Unit.INSTANCE;

            }
            case 13: {
                // TV devices (leanback feature) get a different default than touch devices.
                Object initializer;
                // The Context is fetched from the scope's LocalContext entry, so the scope must
                // hold a Context there; a false hasSystemFeature result picks the touch value.
                if (!((Context) ((ProvidableScope) receiver).get(CompositionLocals.LocalContext)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    initializer = SnapCalculator.Companion.touch;
                } else {
                    initializer = SnapDefaults.DEFAULT;
                }
                return initializer;

            }
            case 14: {
                var state = (CameraViewModel.Request) receiver;
                var cameraActivity = CameraActivity.requiredPermissions;
                // Kinds 14 to 16 each return one field of a camera permission request.
                return state.permissions;

            }
            case 15: {
                var state = (CameraViewModel.Request) receiver;
                var cameraActivity = CameraActivity.requiredPermissions;
                return state.rationale;

            }
            case 16: {
                var state = (CameraViewModel.Request) receiver;
                var cameraActivity = CameraActivity.requiredPermissions;
                return state.granted;

            }
            case 17: {
                var state = ((CameraMotionViewModel.UiState) receiver);
                return state.error;

            }
            case 18: {
                MetadataEvent state = (MetadataEvent) receiver;
                // Returns true for every MetadataEvent; only the cast depends on the receiver.
                return true;

            }
            case 19: {
                var state = ((TopicsViewModel.UiState) receiver);
                return state.error;

            }
            case 20: {
                var state = ((AiToolsUiStateHolder.UiState) receiver);
                return state.error;

            }
            case 21: {
                var state = ((PromptUiStateHolder.UiState) receiver);
                return state.data;

            }
            case 22: {
                // Kinds 22 to 24 use ChangePlanFragment's static selectors instead of reading
                // fields here.
                return ChangePlanFragment.selectPlans((ChangePlanFragmentViewModel.UiState) receiver);

            }
            case 23: {
                return ChangePlanFragment.selectLoading((ChangePlanFragmentViewModel.UiState) receiver);

            }
            case 24: {
                return ChangePlanFragment.selectError((ChangePlanFragmentViewModel.UiState) receiver);

            }
            case 25: {
                var state = ((FilterViewModel2.UiState) receiver);
                return state.showCreateScreen;

            }
            case 26: {
                var state = ((FilterViewModel2.UiState) receiver);
                return state.error;

            }
            case 27: {
                ValueSource2 state = (ValueSource2) receiver;
                var callbackNode = (CallbackModifierNode) state;
                // The node is marked as not detached before its layout node's measurements are
                // invalidated, and the branch returns false in every case.
                callbackNode.detached = false;
                NodeChainKt.requireLayoutNode(callbackNode).invalidateMeasurements();
                return false;

            }
            case 28: {
                var state = ((EffectsViewModel.UiState) receiver);
                return state.tabs;

            }
            default: {
                var state = ((CollectViewModel.UiState) receiver);
                return state.showEmptyView;

            }
        }
    }
}
