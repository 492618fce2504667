/*
 * Reacts to values emitted for a creation detail screen, with kind choosing the handler. Kind 0
 * opens a share sheet and clears the pending share request from the UI state. Kind 1 switches the
 * preview from image to video playback. Kind 2 maps a download status to status text and progress
 * visibility. Any other kind refreshes the activity menu. Each branch returns Unit, and in
 * branches 0 to 2 a null or empty input does nothing.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import android.view.View;
import androidx.fragment.app.FragmentManager;
import androidx.media3.ui.PlayerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CreationUiUpdater implements OneArgFunction {
    /**
     * Fixed at construction; values 0, 1 and 2 select a handler, and anything else goes to the
     * menu refresh.
     */
    public final byte kind;
    public final ActionData viewModel;

    public CreationUiUpdater(ActionData viewModel, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object input) {
        byte kind = this.kind;
        ActionData viewModel = this.viewModel;
        switch (kind) {
            case 0:
                CreationDetailContract.ShareRequest shareInfo = (CreationDetailContract.ShareRequest) input;
                if (shareInfo != null) {
                    ScreenState screenState = viewModel.state;
                    // state is a late-initialized property, so reading it before assignment throws
                    // instead of continuing.
                    if (screenState == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("state");
                        throw null;
                    }
                    long creationId = shareInfo.creationId;
                    Uri shareUri = shareInfo.shareUri;
                    Uri previewUri = shareInfo.previewUri;
                    FragmentManager fragmentManager = screenState.fragmentManager;
                    // The tag lookup keeps a second sheet from opening when the request arrives
                    // again while one is already shown; the state is cleared either way.
                    if (fragmentManager.findFragmentByTag("ShareMediaBottomSheetDialogFragment") == null) {
                        ShareMediaBottomSheetDialogFragment shareSheet = new ShareMediaBottomSheetDialogFragment();
                        // The creation id and both URIs are passed as fragment arguments under
                        // fixed keys.
                        Bundle bundle = new Bundle();
                        bundle.putLong("freepik:creation_id", creationId);
                        bundle.putParcelable("freepik:share_uri", shareUri);
                        bundle.putParcelable("freepik:preview_uri", previewUri);
                        shareSheet.setArguments(bundle);
                        shareSheet.show(fragmentManager, "ShareMediaBottomSheetDialogFragment");
                    }
                    MutableStateFlow stateFlow = viewModel.getCreationViewModel().uiState;
                    Object value;
                    // Each attempt reads the current value and derives the new one from it: mask
                    // 1023 keeps the first ten fields and sets the last, the share request, to
                    // null. It retries whenever another writer changed the value in between.
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                            CreationDetailContract.UiState.copy$default((CreationDetailContract.UiState) value, false, null, null, null, null, false, false, false, false, false,
                            null, 1023))) {}
                }
                // Also returned when shareInfo is null, so a null request is ignored.
                return Unit.INSTANCE;
            case 1: {
                String url = (String) input;
                // Null or empty URLs leave the preview image shown. Otherwise the image is hidden
                // with INVISIBLE, which keeps its layout space, before the player starts.
                if (url != null && url.length() != 0) {
                    CreationDetailBinding binding = viewModel.binding;
                    binding.getClass();
                    ((ShapeableImageView) binding.previewImage).setVisibility(View.INVISIBLE);
                    binding.getClass();
                    ((PlayerView) binding.playerView).setVisibility(View.VISIBLE);
                    // Playback starts only after the view swap, so the player view is already
                    // visible.
                    viewModel.playVideo(url);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                DownloadRequest request = (DownloadRequest) input;
                if (request != null) {
                    CreationDetailBinding binding = viewModel.binding;
                    // Any non-null request shows the action button first, whatever its status.
                    binding.getClass();
                    ((MaterialButton) binding.actionButton).setVisibility(View.VISIBLE);
                    // Ordinals: 1 queued, 2 rendering, 3 and 4 finished, 5 failed, others processing.
                    int ordinal = request.status.ordinal();
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Ordinals 3 and 4 hide both the status text and the progress
                            // indicator.
                            if (ordinal != 3 && ordinal != 4) {
                                if (ordinal != 5) {
                                    // Any status not matched above shows the processing text with
                                    // the progress indicator.
                                    binding.getClass();
                                    binding.statusText.setText(viewModel.getString(com.daltarel.freepik.R.string.generation_processing));
                                    binding.getClass();
                                    binding.statusText.setVisibility(View.VISIBLE);
                                    binding.getClass();
                                    binding.progressIndicator.setVisibility(View.VISIBLE);
                                } else {
                                    // A failed status shows an error message and leaves the text
                                    // and progress visibility as they were.
                                    String message = viewModel.getString(com.daltarel.freepik.R.string.error_generate_image);
                                    message.getClass();
                                    viewModel.showError(message);
                                }
                            } else {
                                binding.getClass();
                                binding.statusText.setVisibility(View.GONE);
                                binding.getClass();
                                binding.progressIndicator.setVisibility(View.GONE);
                            }
                        } else {
                            binding.getClass();
                            // Rendering and queued share the same visible text and indicator
                            // layout and differ only in the message.
                            binding.statusText.setText(viewModel.getString(com.daltarel.freepik.R.string.rendering_creation_message));
                            binding.getClass();
                            binding.statusText.setVisibility(View.VISIBLE);
                            binding.getClass();
                            binding.progressIndicator.setVisibility(View.VISIBLE);
                        }
                    } else {
                        binding.getClass();
                        binding.statusText.setText(viewModel.getString(com.daltarel.freepik.R.string.generation_queued));
                        binding.getClass();
                        binding.statusText.setVisibility(View.VISIBLE);
                        binding.getClass();
                        binding.progressIndicator.setVisibility(View.VISIBLE);
                    }
                }
                return Unit.INSTANCE;
            }
            // A null Boolean throws NullPointerException on the getClass call below; the value
            // itself is not used.
            default:
                ((Boolean) input).getClass();
                // The menu is invalidated only when an options menu has been stored.
                if (viewModel.optionsMenu != null) {
                    viewModel.requireActivity().invalidateMenu();
                }
                return Unit.INSTANCE;
        }
    }
}
