/*
 * Turns values observed by a frame picker history fragment into navigation or user feedback. Kind
 * 0 resets view-model state and opens the text-to-image generator for an
 * ImageGeneratorWrapperView. Kind 1 opens the full-screen viewer for a CreationView's non-empty
 * URL. Any other kind shows a short not-found Snackbar for an ApiError and then sends
 * SnackBarClosed to the view model. Every branch returns UnitResult.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.tti.presentation.ui.FullScreenImageActivity;
import com.daltarel.freepik.features.tti.presentation.ui.TextToImageActivity;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.FramePickerHistoryFragment;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.FramePickerHistoryFragmentViewModel;
import com.google.android.material.snackbar.Snackbar;
import kotlin.jvm.functions.Function1;

/**
 * Handles one observed value of the fragment; {@code kind} selects which one.
 */
public final class VideoGeneratorNavigator implements Function1 {
    public final byte kind;
    public final FramePickerHistoryFragment fragment;

    public VideoGeneratorNavigator(FramePickerHistoryFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object target) {
        FramePickerHistoryFragment framePickerHistoryFragment = this.fragment;
        switch (this.kind) {
            case 0:
                ImageGeneratorWrapperView imageGeneratorWrapperView = (ImageGeneratorWrapperView) target;
                // A null value does nothing; it does not reset state or navigate.
                if (imageGeneratorWrapperView != null) {
                    // The state is reset before the activity starts, not after it returns.
                    framePickerHistoryFragment.getViewModel().resetState();
                    int noRequestCode = TextToImageActivity.NO_REQUEST_CODE;
                    // requireContext throws IllegalStateException if the fragment is not attached;
                    // getClass is an extra null check.
                    Context context = framePickerHistoryFragment.requireContext();
                    context.getClass();
                    Intent intent = TextToImageActivity.IntentBuilder.createGeneratorIntent(context, imageGeneratorWrapperView);
                    framePickerHistoryFragment.startActivity(intent);
                }
                return UnitResult.INSTANCE;
            case 1:
                CreationView creationView = (CreationView) target;
                // A null CreationView, or a null url, throws NullPointerException before any
                // check.
                creationView.getClass();
                String url = creationView.url;
                // An empty URL opens nothing.
                if (url.length() > 0) {
                    int initialState = FullScreenImageActivity.INITIAL_STATE;
                    Context context2 = framePickerHistoryFragment.requireContext();
                    context2.getClass();
                    Intent intent2 = ((FullScreenImageActivity.IntentFactory) null).createIntent(context2, url, null, false, null);
                    framePickerHistoryFragment.startActivity(intent2);
                }
                return UnitResult.INSTANCE;
            default:
                // A null error shows nothing and sends no action.
                if (((ApiError) target) != null) {
                    FramePickerHistoryBinding binding = framePickerHistoryFragment.binding;
                    binding.getClass();
                    Snackbar.make(binding.root, framePickerHistoryFragment.getString(R.string.error_not_found), Snackbar.LENGTH_SHORT).n();
                    // Sent right after the Snackbar is shown, not when it is dismissed.
                    framePickerHistoryFragment.getViewModel().onAction(((FramePickerHistoryFragmentViewModel.Action.SnackBarClosed) null).INSTANCE);
                }
                return UnitResult.INSTANCE;
        }
    }
}
