/*
 * Callback for a video-result fragment that, when kind is 0, opens a share bottom sheet for the
 * current video and then clears the share request in the UI state, or otherwise shows a string
 * message in a snackbar. The fragment supplies the view model, the navigator's fragment manager
 * and the view binding.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ShareDialogLauncher implements Function1<Object, Object> {
    // 0: share the generated video, otherwise: show a snackbar message
    public final byte kind;
    public final VideoGeneratedFragment fragment;

    public ShareDialogLauncher(
            VideoGeneratedFragment videoGeneratedFragment, byte kind) {
        this.kind = kind;
        this.fragment = videoGeneratedFragment;
    }

    /**
     * The argument is cast to Boolean for kind 0 and to String otherwise, so a value of the other
     * type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        byte i = this.kind;
        VideoGeneratedFragment videoGeneratedFragment = this.fragment;
        switch (i) {
            case 0:
                // A false value returns at once and leaves the UI state untouched, so the share
                // request stays set.
                if (!((Boolean) obj).booleanValue()) {
                    return Unit.INSTANCE;
                }
                VideoGeneratedViewModel.GeneratedVideo generatedVideo =
                        videoGeneratedFragment.getViewModel().getUiStateFlow().getValue().getVideo();
                // With no video, no sheet is shown, but the share request below is still cleared.
                if (generatedVideo != null) {
                    String str = generatedVideo.getUri();
                    BottomSheetNavigator videoGeneratedState = videoGeneratedFragment.getVideoGeneratedState();
                    long id = generatedVideo.getId();
                    // The same URI string is parsed twice, so the share and preview arguments both
                    // point to the video itself.
                    Uri shareMediaUri = Uri.parse(str);
                    Uri previewFrameUri = Uri.parse(str);
                    // These getClass calls act as null checks, throwing NullPointerException on a
                    // null reference.
                    shareMediaUri.getClass();
                    previewFrameUri.getClass();
                    FragmentManager fragmentManager = videoGeneratedState.getFragmentManager();
                    // Looking up the tag first keeps a second sheet from opening while one is
                    // already attached, for example if true arrives twice in a row.
                    if (fragmentManager
                            .findFragmentByTag("ShareMediaBottomSheetDialogFragment")
                            == null) {
                        ShareMediaSheet shareMediaBottomSheet =
                                new ShareMediaSheet();
                        Bundle bundle = new Bundle();
                        // The sheet reads the creation id and both URIs back from these keys, so
                        // they must match what it expects.
                        bundle.putLong("freepik:creation_id", id);
                        bundle.putParcelable("freepik:share_uri", shareMediaUri);
                        bundle.putParcelable(
                                "freepik:preview_uri", previewFrameUri);
                        shareMediaBottomSheet.setArguments(bundle);
                        shareMediaBottomSheet.show(
                                fragmentManager,
                                "ShareMediaBottomSheetDialogFragment");
                    }
                }
                // The update runs whether or not a sheet was opened, so the request is always
                // consumed once true arrives.
                MutableStateFlow<VideoGeneratedViewModel.UiState> stateFlow =
                        videoGeneratedFragment
                                .getViewModel()
                                .getUiState();
                VideoGeneratedViewModel.UiState value;
                // Compare-and-set loop: it re-reads the state until a copy built from that exact
                // value (with the share request cleared) is accepted. A concurrent update between
                // the read and the write is therefore retried rather than overwritten.
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(
                        value, value.copy(value.getVideo(), value.getJob(), value.getCreationId(), value.getMessage(),
                                value.isLoading(), value.getErrorBottomSheet(), value.getBanError(), false,
                                value.getSubmissionStarted())));
                return Unit.INSTANCE;
            default:
                String str2 = (String) obj;
                // A null message shows nothing; either way the result is Unit.INSTANCE.
                if (str2 != null) {
                    FragmentVideoGeneratedBinding fragmentVideoGeneratedBinding = videoGeneratedFragment.getBinding();
                    // A null binding, as before the view exists or after it is destroyed, throws
                    // here instead of reaching showSnackbar.
                    fragmentVideoGeneratedBinding.getClass();
                    View root = fragmentVideoGeneratedBinding.getRoot();
                    root.getClass();
                    ViewExtensionsKt.showSnackbar(root, str2);
                }
                return Unit.INSTANCE;
        }
    }
}
