/*
 * Handles observed values for a render preview fragment. The byte given at construction picks the
 * case. The cases open the share sheet and then clear the share data from the view model state,
 * show or hide the progress bar, load a still image (blurred or normal), switch to the video
 * player, or refresh the activity menu. Every case returns UnitValue.INSTANCE. The view model
 * state is updated with a compare-and-set loop.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;
import androidx.media3.ui.PlayerView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ResourceDetailsObserver implements ValueFunction {
    public final byte switching_field;
    public final RenderPreviewFragment fragment;

    public ResourceDetailsObserver(RenderPreviewFragment renderPreviewFragment, byte b) {
        this.switching_field = b;
        this.fragment = renderPreviewFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        // The byte is fixed per instance, so each instance handles only one kind of observed
        // value.
        byte b = this.switching_field;
        RenderPreviewFragment renderPreviewFragment = this.fragment;
        str = null;
        switch (b) {
            case 0:
                CreationViewModel.ShareData shareData = (CreationViewModel.ShareData) obj;
                // A null share data does nothing but still returns the unit value.
                if (shareData != null) {
                    RenderNavigator renderNavigator = renderPreviewFragment.navigator;
                    if (renderNavigator == null) {
                        // throwUninitialized is expected to throw. The throw null after it ends
                        // this branch in any case.
                        ObjectUtilsKt.throwUninitialized("state");
                        throw null;
                    }
                    long creationId = shareData.creationId;
                    Uri mediaUri = shareData.mediaUri;
                    Uri previewUri = shareData.previewUri;
                    // The dialog is shown on the navigator's fragment manager, and the lookup by
                    // tag uses that same manager.
                    FragmentManager fragmentManager = renderNavigator.fragmentManager;
                    // Only show the share sheet if it is not already open
                    if (fragmentManager.findFragmentByTag("ShareMediaBottomSheetDialogFragment") == null) {
                        ShareMediaBottomSheetDialogFragment dialog = new ShareMediaBottomSheetDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putLong("freepik:creation_id", creationId);
                        bundle.putParcelable("freepik:share_uri", mediaUri);
                        bundle.putParcelable("freepik:preview_uri", previewUri);
                        dialog.setArguments(bundle);
                        dialog.show(fragmentManager, "ShareMediaBottomSheetDialogFragment");
                    }
                    // Runs after the dialog step whether or not a dialog was shown, so the share
                    // data is cleared either way.
                    StateHolder mutableStateFlow = renderPreviewFragment.getViewModel().mutableState;
                    // Retry until the state update is applied atomically; mask 1023 keeps the
                    // first ten fields and clears the last, the share data
                    while (true) {
                        Object value = mutableStateFlow.getValue();
                        if (mutableStateFlow.compareAndSet(value, CreationViewModel.UiState.copy$default((CreationViewModel.UiState) value, false, null, null, null, null, false, false, false, false, false, null, 1023))) {
                            break;
                        }
                    }
                }
                return UnitValue.INSTANCE;
            case 1:
                // true shows the progress bar and false hides it with GONE, so it takes no layout
                // space.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                FragmentRenderBinding fragmentRenderBinding = renderPreviewFragment.binding;
                ProgressBar progressBar = (ProgressBar) fragmentRenderBinding.progressBar;
                progressBar.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
                return UnitValue.INSTANCE;
            case 2:
                ValuePair pair = (ValuePair) obj;
                String str2 = (String) pair.getFirst();
                boolean booleanValue2 = ((Boolean) pair.getSecond()).booleanValue();
                if (str2 != null && str2.length() != 0 && !str2.equals("null") && !((CreationViewModel.UiState) renderPreviewFragment.getViewModel().mutableState.getValue()).isVideoContent) {
                    FragmentRenderBinding fragmentRenderBinding2 = renderPreviewFragment.binding;
                    ShapeableImageView imageView = (ShapeableImageView) fragmentRenderBinding2.imageView;
                    // Shows the image and hides the player with INVISIBLE, so the player keeps its
                    // layout space.
                    imageView.setVisibility(View.VISIBLE);
                    PlayerView playerPreview = (PlayerView) fragmentRenderBinding2.playerPreview;
                    playerPreview.setVisibility(View.INVISIBLE);
                    // The second value of the pair picks a blurred load of the raw URL over a
                    // normal load with a listener.
                    if (booleanValue2) {
                        ShapeableImageView imageView2 = (ShapeableImageView) fragmentRenderBinding2.imageView;
                        ImageRequestBuilder blurredRequestBuilder = new ImageRequestBuilder(imageView2);
                        blurredRequestBuilder.blurEnabled = true;
                        blurredRequestBuilder.setBlur(50, 3);
                        blurredRequestBuilder.loadImage(str2);
                    } else {
                        ShapeableImageView imageView3 = (ShapeableImageView) fragmentRenderBinding2.imageView;
                        ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(imageView3);
                        imageRequestBuilder.loadListener = new GenerationStatusHandler(renderPreviewFragment, (byte) 1);
                        // str2 is already known to be non-empty here, so str becomes str2 and
                        // normalizeImageUrl always runs on it.
                        if (str2.length() > 0) {
                            str = str2;
                        }
                        imageRequestBuilder.loadImage(str != null ? TextUtilsKt.normalizeImageUrl(str) : null);
                    }
                }
                return UnitValue.INSTANCE;
            case 3:
                String str3 = (String) obj;
                // A null or empty URL leaves both views as they are.
                if (str3 != null && str3.length() != 0) {
                    FragmentRenderBinding fragmentRenderBinding3 = renderPreviewFragment.binding;
                    ShapeableImageView imageView4 = (ShapeableImageView) fragmentRenderBinding3.imageView;
                    imageView4.setVisibility(View.INVISIBLE);
                    PlayerView playerPreview2 = (PlayerView) fragmentRenderBinding3.playerPreview;
                    playerPreview2.setVisibility(View.VISIBLE);
                    // Playback starts only after the player view is made visible.
                    renderPreviewFragment.playMedia(str3);
                }
                return UnitValue.INSTANCE;
            default:
                // Asks the activity to rebuild its menu only when a menu provider is set.
                if (renderPreviewFragment.menuProvider != null) {
                    renderPreviewFragment.requireActivity().invalidateMenu();
                }
                return UnitValue.INSTANCE;
        }
    }
}
