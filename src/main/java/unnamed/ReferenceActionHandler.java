/*
 * Callback held by CreationDetailVideoFragment, with the kind byte fixed at construction choosing
 * the branch. Kind 0 shows a ReferencesPopup for a non-empty list and then updates the view model
 * state. Kind 1 opens the current creation when given true. Kind 2 handles one tapped ImageLink,
 * which the kind-0 popup feeds back into this class. Any other kind shows or hides the player for
 * a URL string. Every branch returns Unit, and most of them read fragment.binding, which throws
 * through getClass() if that binding is null.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.media3.ui.PlayerView;

import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReferenceActionHandler implements Function1 {

    public final byte kind;
    public final CreationDetailVideoFragment fragment;

    public ReferenceActionHandler(CreationDetailVideoFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object authUrl) {
        switch (kind) {
            case 0 -> {
                List references = (List) authUrl;
                references.getClass();
                // An empty list shows no popup and leaves the state untouched.
                if (!references.isEmpty()) {
                    TtiHolder holder = fragment.binding;
                    holder.getClass();
                    // The popup anchors to the view tagged references_chip and falls back to the
                    // whole content layout when no view has that tag.
                    View chip = holder.contentLayout.findViewWithTag("references_chip");
                    if (chip == null) {
                        holder = fragment.binding;
                        holder.getClass();
                        chip = holder.contentLayout;
                    }
                    Context context = Objects.requireNonNull(fragment.requireContext());
                    // The popup's item callback is a new kind-2 handler on the same fragment, so a
                    // tapped reference comes back through the ImageLink branch below.
                    ReferencesPopup popup = new ReferencesPopup(context, new ReferenceActionHandler(fragment, (byte) 2), new IndexedCallback((byte) 16));
                    popup.showPopup(chip, references);
                    // Each attempt builds its copy from the value just read and is passed
                    // EmptyList. If another writer changes the state between the read and
                    // compareAndSet, the loop rebuilds from the newer value instead of overwriting
                    // it.
                    StateHolder uiState = fragment.getViewModel().uiState;
                    Object value;
                    // retry until the state update is applied atomically
                    while (!uiState.compareAndSet(value = uiState.getValue(), CreationDetailVideoViewModel.UiState.copy$default((CreationDetailVideoViewModel.UiState) value, null, null, null, null, null, false, false, false, null, false, EmptyList.INSTANCE, false, null, 14335))) {
                    }
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 1 -> {
                // false does nothing at all, and a non-Boolean argument fails the cast.
                if (((Boolean) authUrl).booleanValue()) {
                    CreationView creation = fragment.getViewModel().creation;
                    // When no creation is loaded, opening is skipped but the state is still
                    // updated below.
                    if (creation != null) {
                        ScreenState3 screenState3 = fragment.getState();
                        String creationId = creation.creationId;
                        Uri uri2 = Uri.parse(creation.url);
                        Uri uri3 = Uri.parse(creation.preview);
                        screenState3.openCreation(creationId, uri2, uri3);
                    }
                    StateHolder uiState = fragment.getViewModel().uiState;
                    Object value;
                    // Same compare-and-set retry as in kind 0, but with a different copy$default
                    // mask and no list argument.
                    while (!uiState.compareAndSet(value = uiState.getValue(), CreationDetailVideoViewModel.UiState.copy$default((CreationDetailVideoViewModel.UiState) value, null, null, null, null, null, false, false, false, null, false, null, false, null, 16255))) {
                    }
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 2 -> {
                ImageLink link  = (ImageLink) authUrl;
                link.getClass();
                String url  = link.url;
                boolean isUnavailable = link.isUnavailable;
                String title = link.title;
                // An unavailable reference only shows a snackbar on the root view, and its url is
                // never opened.
                if (isUnavailable) {
                    TtiHolder holder = fragment.binding;
                    holder.getClass();
                    ConstraintLayout root = holder.root;
                    root.getClass();
                    ResourceProvider resourceProvider = fragment.resourcesManager;
                    // resourcesManager must be set before this runs; otherwise throwUninitialized
                    // reports it and the snackbar is not shown.
                    if (resourceProvider != null) {
                        String string = resourceProvider.getString(com.daltarel.freepik.R.string.image_references_not_available);
                        ViewExtensionsKt.showSnackbar(root, string, null, null, null, 30);
                    } else {
                        KotlinChecks.throwUninitialized("resourcesManager");
                        throw null;
                    }
                } else if (link.isAudio) {
                    // An audio link with an audio URL opens a player sheet. Without one, a
                    // non-null url is opened as a link anchored to the root view, and with neither
                    // nothing happens.
                    String audioUrl = link.getAudioUrl();
                    if (audioUrl != null) {
                        AudioReferencePlayerSheet audioReferencePlayerSheet = new AudioReferencePlayerSheet();
                        Pair2 pair = new Pair2("arg_audio_url", audioUrl);
                        Pair2 pair2 = new Pair2("arg_title", title);
                        Bundle bundleKArray = BundleBuilder.bundleOf(pair, pair2);
                        audioReferencePlayerSheet.setArguments(bundleKArray);
                        FragmentManager parentFragmentManager = fragment.getChildFragmentManager();
                        audioReferencePlayerSheet.show(parentFragmentManager, "AudioReferencePlayerBottomSheet");
                    } else if (url != null) {
                        ScreenState3 screenState3 = fragment.getState();
                        TtiHolder holder = fragment.binding;
                        holder.getClass();
                        ConstraintLayout root = holder.root;
                        root.getClass();
                        ScreenState3.openLink$default(screenState3, url, root, null, 28);
                    }
                } else {
                    // videos prefer their preview URL when one is available
                    if (link.isVideo && link.previewUrl != null) {
                        String url1 = link.previewUrl;
                        url = url1;
                    }
                    // For a video with a preview, url now holds the preview URL. A null url shows
                    // no sheet.
                    if (url != null) {
                        MediaReferenceSheet mediaReferenceSheet = new MediaReferenceSheet();
                        Pair2 pair222 = new Pair2("arg_media_url", url);
                        Boolean valueOf = Boolean.valueOf(link.isVideo);
                        Pair2 pair22 = new Pair2("arg_is_video", valueOf);
                        Pair2 pair3 = new Pair2("arg_title", title);
                        Bundle bundleKArray2 = BundleBuilder.bundleOf(pair222, pair22, pair3);
                        mediaReferenceSheet.setArguments(bundleKArray2);
                        FragmentManager parentFragmentManager2 = fragment.getChildFragmentManager();
                        mediaReferenceSheet.show(parentFragmentManager2, "MediaReferenceBottomSheet");
                    }
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            default -> {
                String url2 = (String) authUrl;
                // A non-empty URL makes the player visible, starts playback and hides the
                // controls. An empty or null URL calls showLoading(false), hides the player and
                // shows the controls.
                if (url2 != null) {
                    if (url2.length() > 0) {
                        TtiHolder holder = fragment.binding;
                        holder.getClass();
                        PlayerView playerView = (PlayerView) holder.playerView;
                        playerView.setVisibility(View.VISIBLE);
                        TtiHolder holder2 = fragment.binding;
                        holder2.getClass();
                        // The player view is made visible before playback starts on the freshly
                        // read binding.
                        fragment.startPlayback(holder2, url2);
                        fragment.setControlsVisible(false);
                    } else {
                        fragment.showLoading(false);
                        TtiHolder holder3 = fragment.binding;
                        holder3.getClass();
                        PlayerView playerView2 = (PlayerView) holder3.playerView;
                        playerView2.setVisibility(View.GONE);
                        fragment.setControlsVisible(true);
                    }
                } else {
                    fragment.showLoading(false);
                    TtiHolder holder4 = fragment.binding;
                    holder4.getClass();
                    PlayerView playerView3 = (PlayerView) holder4.playerView;
                    playerView3.setVisibility(View.GONE);
                    fragment.setControlsVisible(true);
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
    }

}
