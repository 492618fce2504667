/*
 * Handles three kinds of events for VideoGeneratedFragment, chosen by the kind byte: a ban error,
 * a selected menu item id, or a newly generated video. The ban path shows a bottom sheet built
 * from the error's fields and then rewrites the view model's UI state. The menu path opens a
 * recreate sheet, a report dialog, a share event or a download, and returns whether the id was
 * recognised. The video path reveals the player views, builds and prepares an ExoPlayer, wires the
 * playback controls and slider, and makes the options menu visible. The fragment given at
 * construction is the only state the paths share.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;
import com.daltarel.freepik.features.tti.presentation.ui.ReportDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

public final class FragmentUiHandler implements Transform {
    /**
     * 0 selects the ban-error path, 1 the menu-item path, and every other value the
     * generated-video path.
     */
    public final byte kind;
    public final VideoGeneratedFragment fragment;

    public FragmentUiHandler(VideoGeneratedFragment videoGeneratedFragment, byte kind) {
        this.kind = kind;
        this.fragment = videoGeneratedFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean handled;
        VideoGeneratedFragment videoGeneratedFragment = this.fragment;
        switch (this.kind) {
            case 0:
                ApiError.BanAppError banAppError = (ApiError.BanAppError) obj;
                // A null error leaves the screen untouched but still returns Unit.
                if (banAppError != null) {
                    String message = banAppError.message;
                    BanType banType = banAppError.banType;
                    String reason = banAppError.reason;
                    String endsAt = banAppError.endsAt;
                    UserBannedFragment userBannedFragment = new UserBannedFragment();
                    Bundle bundleOf = new Bundle();
                    bundleOf.putString("freepik:message", message);
                    String banTypeKey;
                    // A missing ban type is stored as a null string under its key rather than
                    // leaving the key out.
                    if (banType != null) {
                        banTypeKey = banType.getKey();
                    } else {
                        banTypeKey = null;
                    }
                    bundleOf.putString("freepik:ban_type", banTypeKey);
                    bundleOf.putString("freepik:reason", reason);
                    bundleOf.putString("freepik:ends_at", endsAt);
                    userBannedFragment.setArguments(bundleOf);
                    FragmentManager parentFragmentManager = videoGeneratedFragment.getParentFragmentManager();
                    userBannedFragment.show(parentFragmentManager, "UserBannedBottomFragment");
                    // Atomically update the UI state until no concurrent change interferes
                    MutableStateValue stateFlow = videoGeneratedFragment.getViewModel().uiState;
                    Object value;
                    VideoGeneratedViewModel.UiState updated;
                    // The copy is rebuilt from each freshly read value, so a state written by
                    // another thread between the read and compareAndSet is retried against rather
                    // than overwritten.
                    do {
                        value = stateFlow.getValue();
                        updated = VideoGeneratedViewModel.UiState.copy$default((VideoGeneratedViewModel.UiState) value, null, null, 0L, null, null, null, false, 191);
                    } while (!stateFlow.compareAndSet(value, updated));
                }
                return UnitValue.INSTANCE;
            case 1:
                // Unboxing means a null id would throw NullPointerException here.
                int intValue = ((Integer) obj).intValue();
                if (intValue == R.id.recreate_item) {
                    // The current state is read once as a snapshot; if it holds no video, the tap
                    // is still reported as handled but does nothing.
                    GeneratedVideo generatedVideo = ((VideoGeneratedViewModel.UiState) videoGeneratedFragment.getViewModel().uiStateFlow.source.getValue()).video;
                    if (generatedVideo != null) {
                        long id = generatedVideo.id;
                        Uri uri = Uri.parse(generatedVideo.url);
                        String idText = String.valueOf(id);
                        // The parsed URL fills both URI slots, and the id is passed both as text
                        // and as a Long; for example, id 42 becomes "42" and 42L.
                        ImageMetadata imageMetadata = new ImageMetadata(uri, uri, null, idText, Long.valueOf(id), null, null, 0, 0, null, true, null, 3044, null);
                        FragmentManager fragmentManager = videoGeneratedFragment.getVideoGeneratedState().fragmentManager;
                        // Checking the tag first keeps repeated taps from stacking a second sheet
                        // while one is already showing.
                        if (fragmentManager.findFragmentByTag("UseImageBottomSheetFragment") == null) {
                            CreationDetailFragment creationDetailFragment = new CreationDetailFragment();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("freepik:image_data", imageMetadata);
                            bundle.putString("freepik:prompt", null);
                            bundle.putParcelable("freepik:creation", null);
                            creationDetailFragment.setArguments(bundle);
                            creationDetailFragment.show(fragmentManager, "UseImageBottomSheetFragment");
                        }
                    }
                    handled = true;
                } else if (intValue == R.id.report_item) {
                    VideoGeneratedState videoGeneratedState = videoGeneratedFragment.getVideoGeneratedState();
                    new ReportDialog(videoGeneratedFragment).show(videoGeneratedState.fragmentManager, "ReportDialog");
                    handled = true;
                } else if (intValue == R.id.action_share_social) {
                    videoGeneratedFragment.getViewModel().onEvent(VideoGeneratedEvent.ShareEventRequested.INSTANCE);
                    handled = true;
                } else if (intValue == R.id.download_item) {
                    GeneratedVideo generatedVideo2 = ((VideoGeneratedViewModel.UiState) videoGeneratedFragment.getViewModel().uiStateFlow.source.getValue()).video;
                    if (generatedVideo2 != null) {
                        String url = generatedVideo2.url;
                        // An empty URL is treated like a missing one, so no notice is shown and no
                        // download starts.
                        if (!(url.length() > 0)) {
                            url = null;
                        }
                        if (url != null) {
                            Context requireContext = videoGeneratedFragment.requireContext();
                            String string = videoGeneratedFragment.getString(R.string.download_status_title_downloading);
                            // The downloading notice appears before the download coroutine is
                            // launched, so the user sees it at once.
                            NoticeHelper.show(requireContext, 1, string);
                            LifecycleOwner viewLifecycleOwner = videoGeneratedFragment.getViewLifecycleOwner();
                            // The coroutine runs in a scope obtained from the view lifecycle owner
                            // and receives the URL and video it needs.
                            CoroutineBuildersKt.launch(ArgumentChecks3.scopeOf(viewLifecycleOwner), null, null, new DownloadVideoClickedLambda(videoGeneratedFragment, url, generatedVideo2, null), 3);
                        }
                    }
                    handled = true;
                } else {
                    // Unrecognised ids return false, so the caller knows the item was not
                    // consumed.
                    handled = false;
                }
                return Boolean.valueOf(handled);
            default:
                GeneratedVideo generatedVideo3 = (GeneratedVideo) obj;
                // A null video leaves the placeholder showing and returns Unit.
                if (generatedVideo3 != null) {
                    ((ConstraintLayout) ((ScreenBinding) videoGeneratedFragment.binding.placeholder).root).setVisibility(View.GONE);
                    ((PlayerView) videoGeneratedFragment.binding.playerView).setVisibility(View.VISIBLE);
                    ((MaterialCardView) videoGeneratedFragment.binding.card).setVisibility(View.VISIBLE);
                    // Loading is shown before the player exists.
                    videoGeneratedFragment.showLoading(true);
                    String videoUrl = generatedVideo3.url;
                    ExoPlayer.Builder builder = new ExoPlayer.Builder(videoGeneratedFragment.requireContext());
                    ExoPlayer exoPlayer = builder.build();
                    ((PlayerView) videoGeneratedFragment.binding.playerView).setPlayer(exoPlayer);
                    MediaItem fromUri = MediaItem.fromUri(videoUrl);
                    exoPlayer.setMediaItem(fromUri);
                    exoPlayer.setPlayWhenReady(true);
                    // The listener is kept on the fragment as well as registered on the player, so
                    // the fragment holds a reference to it.
                    videoGeneratedFragment.playerListener = new PlayerListener(videoGeneratedFragment);
                    exoPlayer.addListener(videoGeneratedFragment.playerListener);
                    ScreenBinding binding = videoGeneratedFragment.binding;
                    ((ImageButton) binding.primaryButton).setOnClickListener(v -> {
                        // With no player the click is ignored; otherwise it toggles between play and pause.
                        androidx.media3.common.Player player = videoGeneratedFragment.player;
                        if (player != null) {
                            if (player.isPlaying()) {
                                player.pause();
                            } else {
                                player.play();
                            }
                        }
                    });
                    ((ImageButton) binding.secondaryButton).setOnClickListener(new VideoControlClickListener(videoGeneratedFragment, (byte) 1));
                    ((ImageButton) binding.tertiaryButton).setOnClickListener(new VideoActionClickListener(videoGeneratedFragment, (byte) 1));
                    Slider slider = (Slider) binding.slider;
                    SliderListenerHandler sliderListener = new SliderListenerHandler(videoGeneratedFragment, (byte) 2);
                    slider.n.add(sliderListener);
                    slider.addOnChangeListener((Slider.OnChangeListener) (s, value, fromUser) -> {
                        // Changes made in code are ignored; only user drags update the position text (seconds to truncated milliseconds).
                        if (fromUser) {
                            ((android.widget.TextView) videoGeneratedFragment.binding.positionText).setText(VideoGeneratedFragment.formatTime((long) (value * 1000.0F)));
                        }
                    });
                    // Preparation starts only after the media item, listener, controls and slider
                    // are in place, so events it produces reach all of them.
                    exoPlayer.prepare();
                    // The play/pause handler reads this field at click time rather than capturing
                    // exoPlayer, so it acts on whichever player the fragment holds then.
                    videoGeneratedFragment.player = exoPlayer;
                    ((VideoMenuProvider) videoGeneratedFragment.menuProvider.getValue()).menuVisible = true;
                    // The activity rebuilds its options menu so the menuVisible flag set just
                    // before takes effect.
                    videoGeneratedFragment.requireActivity().invalidateOptionsMenu();
                }
                return UnitValue.INSTANCE;
        }
    }
}
