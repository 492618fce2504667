/*
 * Reacts to results sent to a video-generation fragment. The result is either an error
 * description, a permission result flag or the latest state of a video job. The error path builds
 * a bottom sheet from Bundle arguments and wires its action to close the activity or run
 * generation again. It then replaces the view model's UI state with a copy. The job path sets the
 * generation card's visibility, colors, texts and loader from the job status, and reads the
 * notificationPermissionRequested flag that the permission path sets. All view access goes through
 * the fragment's binding.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.views.OrbitalLoaderView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import kotlin.Unit;

/**
 * One callback for three jobs, picked by kind. Kind 0 shows an error sheet. Kind 1 handles the
 * notification permission result. Every other kind redraws the generation card from a
 * VideoJobItem. Every branch returns Unit.INSTANCE.
 */
public final class GenerationUiUpdater implements kotlin.jvm.functions.Function1 {
    public final byte kind;
    /**
     * Holds the binding, view model and permission flag that every branch reads or writes.
     */
    public final VideoGeneratedFragment fragment;

    public GenerationUiUpdater(VideoGeneratedFragment videoGeneratedFragment, byte kind) {
        this.kind = kind;
        this.fragment = videoGeneratedFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Starts as View.GONE (8). The queued and generating branches change it to VISIBLE (0)
        // when the prompt may show.
        int goneVisibility = 8;
        // 1 means the prompt may show; the checks in the job branch clear it to 0.
        int showNotificationPrompt = 1;
        final VideoGeneratedFragment videoGeneratedFragment = this.fragment;
        switch (this.kind) {
            case 0:
                ErrorBottomSheet errorBottomSheet = (ErrorBottomSheet) obj;
                // A null sheet shows nothing and leaves the UI state alone, but the branch still
                // returns Unit.
                if (errorBottomSheet != null) {
                    int iconRes = errorBottomSheet.iconRes;
                    int titleRes = errorBottomSheet.titleRes;
                    String message = errorBottomSheet.message;
                    int ctaTextRes = errorBottomSheet.ctaTextRes;
                    final GenerationErrorFragment generationErrorFragment = new GenerationErrorFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("freepik:icon_res", iconRes);
                    bundle.putInt("freepik:title_res", titleRes);
                    bundle.putString("freepik:message", message);
                    bundle.putInt("freepik:cta_text_res", ctaTextRes);
                    // The arguments are set before show(), so they are in place when the sheet is
                    // created.
                    generationErrorFragment.setArguments(bundle);
                    // The handler reads the error type's ordinal each time the sheet fires its
                    // event. 0 finishes the host activity, 1 runs generation again with the
                    // state's stored input and settings, 2 to 4 do nothing, and any other ordinal
                    // raises the no-branch-matched error.
                    generationErrorFragment.setEventHandler(() -> {
                        int ordinal = errorBottomSheet.errorType.ordinal();
                        if (ordinal == 0) {
                            // requireActivity() throws IllegalStateException if the sheet is no
                            // longer attached to an activity.
                            generationErrorFragment.requireActivity().finish();
                        } else if (ordinal == 1) {
                            VideoGeneratedState videoGeneratedState = videoGeneratedFragment.getVideoGeneratedState();
                            videoGeneratedState.generator.regenerate(videoGeneratedState.input, videoGeneratedState.settings);
                        } else {
                            if (ordinal != 2 && ordinal != 3 && ordinal != 4) {
                                PaddingInsetsListener2.throwNoWhenBranchMatched();
                                return null;
                            }
                        }
                        return Unit.INSTANCE;
                    });
                    generationErrorFragment.show(videoGeneratedFragment.getParentFragmentManager(), "GenerationErrorBottomFragment");
                    // The empty loop builds a new copy from a fresh read of the value each time,
                    // and it repeats until the call in its condition returns true.
                    lcb mutableStateFlow = videoGeneratedFragment.getViewModel().uiState;
                    Object value;
                    while (!mutableStateFlow.f(value = mutableStateFlow.getValue(),
                            VideoGeneratedViewModel.UiState.copy((VideoGeneratedViewModel.UiState) value, null, null, 0L, null, null, null, false, 223))) {
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // obj must be a Boolean here; a null would throw on unboxing at the check below.
                Boolean bool = (Boolean) obj;
                FragmentVideoGeneratedBinding fragmentVideoGeneratedBinding = videoGeneratedFragment.binding;
                // The prompt row is hidden whatever the result, provided the binding still exists.
                if (fragmentVideoGeneratedBinding != null) {
                    ((LinearLayout) ((FragmentVideoGeneratedBinding) fragmentVideoGeneratedBinding.tenth).fifth).setVisibility(View.GONE);
                }
                // Once this flag is set, the job branch never offers the prompt again.
                videoGeneratedFragment.notificationPermissionRequested = true;
                // Only a denial launches the coroutine, in the fragment's lifecycle scope.
                if (!bool.booleanValue()) {
                    CoroutineBuildersKt.launch(LifecycleScopes.lifecycleScope(videoGeneratedFragment), null, null, new FlagsBindingCoroutine(videoGeneratedFragment, null), 3);
                }
                return Unit.INSTANCE;
            default:
                // A null job hides the whole card (see the final else).
                VideoJobItem videoJobItem = (VideoJobItem) obj;
                FragmentVideoGeneratedBinding fragmentVideoGeneratedBinding2 = videoGeneratedFragment.binding;
                if (videoJobItem != null) {
                    Uri thumbnailUri = videoJobItem.thumbnailUri;
                    // getClass() acts only as a null check: it throws NullPointerException if the
                    // binding has been cleared.
                    fragmentVideoGeneratedBinding2.getClass();
                    ((ConstraintLayout) ((FragmentVideoGeneratedBinding) fragmentVideoGeneratedBinding2.tenth).first).setVisibility(View.VISIBLE);
                    FragmentVideoGeneratedBinding fragmentVideoGeneratedBinding3 = videoGeneratedFragment.binding;
                    fragmentVideoGeneratedBinding3.getClass();
                    ((PlayerView) fragmentVideoGeneratedBinding3.ninth).setVisibility(View.GONE);
                    FragmentVideoGeneratedBinding fragmentVideoGeneratedBinding4 = videoGeneratedFragment.binding;
                    fragmentVideoGeneratedBinding4.getClass();
                    ((MaterialCardView) fragmentVideoGeneratedBinding4.second).setVisibility(View.GONE);
                    FragmentVideoGeneratedBinding fragmentVideoGeneratedBinding5 = videoGeneratedFragment.binding;
                    fragmentVideoGeneratedBinding5.getClass();
                    ImageView imageView = (ImageView) ((FragmentVideoGeneratedBinding) fragmentVideoGeneratedBinding5.tenth).tenth;
                    // The thumbnail loads as a blurred bitmap. A null Uri becomes the text "null"
                    // through String.valueOf, and hasThumbnail below is then false.
                    ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(imageView);
                    imageRequestBuilder.asBitmap = true;
                    imageRequestBuilder.setBlur(25, 3);
                    imageRequestBuilder.loadImage(String.valueOf(thumbnailUri));
                    // With a thumbnail, the overlay view is shown and both text lines turn white.
                    // Without one, the overlay is gone and the texts use the theme's foreground
                    // colors.
                    boolean hasThumbnail = thumbnailUri != null;
                    FragmentVideoGeneratedBinding fragmentVideoGeneratedBinding6 = videoGeneratedFragment.binding;
                    fragmentVideoGeneratedBinding6.getClass();
                    ((View) ((FragmentVideoGeneratedBinding) fragmentVideoGeneratedBinding6.tenth).eleventh).setVisibility(hasThumbnail ? View.VISIBLE : View.GONE);
                    int titleColor = hasThumbnail ? videoGeneratedFragment.requireContext().getColor(R.color.white) : videoGeneratedFragment.requireContext().getColor(R.color.mc_text_foreground_1);
                    int subtitleColor = hasThumbnail ? videoGeneratedFragment.requireContext().getColor(R.color.white) : videoGeneratedFragment.requireContext().getColor(R.color.mc_text_foreground_3);
                    FragmentVideoGeneratedBinding fragmentVideoGeneratedBinding7 = videoGeneratedFragment.binding;
                    fragmentVideoGeneratedBinding7.getClass();
                    ((TextView) ((FragmentVideoGeneratedBinding) fragmentVideoGeneratedBinding7.tenth).seventh).setTextColor(titleColor);
                    FragmentVideoGeneratedBinding fragmentVideoGeneratedBinding8 = videoGeneratedFragment.binding;
                    fragmentVideoGeneratedBinding8.getClass();
                    ((TextView) ((FragmentVideoGeneratedBinding) fragmentVideoGeneratedBinding8.tenth).eighth).setTextColor(subtitleColor);
                    // The notification prompt is shown only when the permission was never asked for and is not granted yet
                    if (videoGeneratedFragment.notificationPermissionRequested || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        // Android versions before 13 (TIRAMISU) have no runtime notification
                        // permission to ask for. A request that was already made is not repeated.
                        showNotificationPrompt = 0;
                    } else if (ContextColors.checkSelfPermission(videoGeneratedFragment.requireContext(), "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                        showNotificationPrompt = 0;
                    }
                    // Status is matched by ordinal, so reordering the status enum changes which
                    // branch runs. 1 shows the queued layout and 2 the generating layout. 3 makes
                    // the card content INVISIBLE, 5 shows the failed layout, and 0, 4 or any
                    // higher value fall to the processing layout.
                    int ordinal = videoJobItem.status.ordinal();
                    if (ordinal == 1) {
                        fragmentVideoGeneratedBinding2.getClass();
                        ((TextView) ((FragmentVideoGeneratedBinding) fragmentVideoGeneratedBinding2.tenth).seventh).setText(videoGeneratedFragment.getString(R.string.video_generation_queued));
                        FragmentVideoGeneratedBinding fragmentVideoGeneratedBinding9 = videoGeneratedFragment.binding;
                        fragmentVideoGeneratedBinding9.getClass();
                        ((OrbitalLoaderView) ((FragmentVideoGeneratedBinding) fragmentVideoGeneratedBinding9.tenth).sixth).setVisibility(View.VISIBLE);
                        FragmentVideoGeneratedBinding fragmentVideoGeneratedBinding10 = videoGeneratedFragment.binding;
                        fragmentVideoGeneratedBinding10.getClass();
                        ((MaterialButton) ((FragmentVideoGeneratedBinding) fragmentVideoGeneratedBinding10.tenth).second).setEnabled(true);
                        FragmentVideoGeneratedBinding fragmentVideoGeneratedBinding11 = videoGeneratedFragment.binding;
                        fragmentVideoGeneratedBinding11.getClass();
                        ((TextView) ((FragmentVideoGeneratedBinding) fragmentVideoGeneratedBinding11.tenth).third).setVisibility(View.VISIBLE);
                        FragmentVideoGeneratedBinding fragmentVideoGeneratedBinding12 = videoGeneratedFragment.binding;
                        fragmentVideoGeneratedBinding12.getClass();
                        LinearLayout linearLayout2 = (LinearLayout) ((FragmentVideoGeneratedBinding) fragmentVideoGeneratedBinding12.tenth).fifth;
                        // Example: on Android 13 with the permission neither granted nor
                        // requested, showNotificationPrompt stays 1, goneVisibility becomes 0 and
                        // the prompt row is VISIBLE. Otherwise it stays 8 (GONE).
                        if (showNotificationPrompt != 0) {
                            goneVisibility = 0;
                        }
                        linearLayout2.setVisibility(goneVisibility);
                        // The queued branch shows the job's queued estimate, and the generating
                        // branch below shows the generating estimate.
                        videoGeneratedFragment.updateEstimatedTime(videoJobItem.queuedEstimate);
                    } else if (ordinal == 2) {
                        fragmentVideoGeneratedBinding2.getClass();
                        ((TextView) ((FragmentVideoGeneratedBinding) fragmentVideoGeneratedBinding2.tenth).seventh).setText(videoGeneratedFragment.getString(R.string.video_generation_generating));
                        FragmentVideoGeneratedBinding fragmentVideoGeneratedBinding13 = videoGeneratedFragment.binding;
                        fragmentVideoGeneratedBinding13.getClass();
                        ((OrbitalLoaderView) ((FragmentVideoGeneratedBinding) fragmentVideoGeneratedBinding13.tenth).sixth).setVisibility(View.VISIBLE);
                        FragmentVideoGeneratedBinding fragmentVideoGeneratedBinding14 = videoGeneratedFragment.binding;
                        fragmentVideoGeneratedBinding14.getClass();
                        ((MaterialButton) ((FragmentVideoGeneratedBinding) fragmentVideoGeneratedBinding14.tenth).second).setEnabled(true);
                        FragmentVideoGeneratedBinding fragmentVideoGeneratedBinding15 = videoGeneratedFragment.binding;
                        fragmentVideoGeneratedBinding15.getClass();
                        ((TextView) ((FragmentVideoGeneratedBinding) fragmentVideoGeneratedBinding15.tenth).third).setVisibility(View.VISIBLE);
                        FragmentVideoGeneratedBinding fragmentVideoGeneratedBinding16 = videoGeneratedFragment.binding;
                        fragmentVideoGeneratedBinding16.getClass();
                        LinearLayout linearLayout3 = (LinearLayout) ((FragmentVideoGeneratedBinding) fragmentVideoGeneratedBinding16.tenth).fifth;
                        if (showNotificationPrompt != 0) {
                            goneVisibility = 0;
                        }
                        linearLayout3.setVisibility(goneVisibility);
                        videoGeneratedFragment.updateEstimatedTime(videoJobItem.generatingEstimate);
                    } else if (ordinal == 3) {
                        fragmentVideoGeneratedBinding2.getClass();
                        ((ConstraintLayout) ((FragmentVideoGeneratedBinding) fragmentVideoGeneratedBinding2.tenth).first).setVisibility(View.INVISIBLE);
                    } else if (ordinal != 5) {
                        // Processing keeps the loader showing but disables the button. It hides
                        // the subtitle and two other texts and removes the prompt row.
                        fragmentVideoGeneratedBinding2.getClass();
                        ((TextView) ((FragmentVideoGeneratedBinding) fragmentVideoGeneratedBinding2.tenth).seventh).setText(videoGeneratedFragment.getString(R.string.video_generation_processing));
                        FragmentVideoGeneratedBinding fragmentVideoGeneratedBinding17 = videoGeneratedFragment.binding;
                        fragmentVideoGeneratedBinding17.getClass();
                        ((OrbitalLoaderView) ((FragmentVideoGeneratedBinding) fragmentVideoGeneratedBinding17.tenth).sixth).setVisibility(View.VISIBLE);
                        FragmentVideoGeneratedBinding fragmentVideoGeneratedBinding18 = videoGeneratedFragment.binding;
                        fragmentVideoGeneratedBinding18.getClass();
                        ((TextView) ((FragmentVideoGeneratedBinding) fragmentVideoGeneratedBinding18.tenth).eighth).setVisibility(View.INVISIBLE);
                        FragmentVideoGeneratedBinding fragmentVideoGeneratedBinding19 = videoGeneratedFragment.binding;
                        fragmentVideoGeneratedBinding19.getClass();
                        ((TextView) ((FragmentVideoGeneratedBinding) fragmentVideoGeneratedBinding19.tenth).ninth).setVisibility(View.INVISIBLE);
                        FragmentVideoGeneratedBinding fragmentVideoGeneratedBinding20 = videoGeneratedFragment.binding;
                        fragmentVideoGeneratedBinding20.getClass();
                        ((MaterialButton) ((FragmentVideoGeneratedBinding) fragmentVideoGeneratedBinding20.tenth).second).setEnabled(false);
                        FragmentVideoGeneratedBinding fragmentVideoGeneratedBinding21 = videoGeneratedFragment.binding;
                        fragmentVideoGeneratedBinding21.getClass();
                        ((TextView) ((FragmentVideoGeneratedBinding) fragmentVideoGeneratedBinding21.tenth).third).setVisibility(View.INVISIBLE);
                        FragmentVideoGeneratedBinding fragmentVideoGeneratedBinding22 = videoGeneratedFragment.binding;
                        fragmentVideoGeneratedBinding22.getClass();
                        ((LinearLayout) ((FragmentVideoGeneratedBinding) fragmentVideoGeneratedBinding22.tenth).fifth).setVisibility(View.GONE);
                    } else {
                        // Failed stops the loader and hides the subtitle. It keeps the button
                        // enabled and the third text visible, and removes the prompt row.
                        fragmentVideoGeneratedBinding2.getClass();
                        ((TextView) ((FragmentVideoGeneratedBinding) fragmentVideoGeneratedBinding2.tenth).seventh).setText(videoGeneratedFragment.getString(R.string.video_generation_failed));
                        FragmentVideoGeneratedBinding fragmentVideoGeneratedBinding23 = videoGeneratedFragment.binding;
                        fragmentVideoGeneratedBinding23.getClass();
                        ((OrbitalLoaderView) ((FragmentVideoGeneratedBinding) fragmentVideoGeneratedBinding23.tenth).sixth).setVisibility(View.INVISIBLE);
                        FragmentVideoGeneratedBinding fragmentVideoGeneratedBinding24 = videoGeneratedFragment.binding;
                        fragmentVideoGeneratedBinding24.getClass();
                        ((TextView) ((FragmentVideoGeneratedBinding) fragmentVideoGeneratedBinding24.tenth).eighth).setVisibility(View.INVISIBLE);
                        FragmentVideoGeneratedBinding fragmentVideoGeneratedBinding25 = videoGeneratedFragment.binding;
                        fragmentVideoGeneratedBinding25.getClass();
                        ((TextView) ((FragmentVideoGeneratedBinding) fragmentVideoGeneratedBinding25.tenth).ninth).setVisibility(View.INVISIBLE);
                        FragmentVideoGeneratedBinding fragmentVideoGeneratedBinding26 = videoGeneratedFragment.binding;
                        fragmentVideoGeneratedBinding26.getClass();
                        ((MaterialButton) ((FragmentVideoGeneratedBinding) fragmentVideoGeneratedBinding26.tenth).second).setEnabled(true);
                        FragmentVideoGeneratedBinding fragmentVideoGeneratedBinding27 = videoGeneratedFragment.binding;
                        fragmentVideoGeneratedBinding27.getClass();
                        ((TextView) ((FragmentVideoGeneratedBinding) fragmentVideoGeneratedBinding27.tenth).third).setVisibility(View.VISIBLE);
                        FragmentVideoGeneratedBinding fragmentVideoGeneratedBinding28 = videoGeneratedFragment.binding;
                        fragmentVideoGeneratedBinding28.getClass();
                        ((LinearLayout) ((FragmentVideoGeneratedBinding) fragmentVideoGeneratedBinding28.tenth).fifth).setVisibility(View.GONE);
                    }
                } else {
                    // With no job, the card leaves the layout entirely.
                    fragmentVideoGeneratedBinding2.getClass();
                    ((ConstraintLayout) ((FragmentVideoGeneratedBinding) fragmentVideoGeneratedBinding2.tenth).first).setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
        }
    }
}
