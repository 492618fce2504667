/*
 * Function1 that handles detail-screen events for one fragment, with kind selecting both the event
 * and the parameter's type. Confirmation kinds take a Boolean, act on the view model or its state,
 * and then clear a flag in the view model's uiState through a compare-and-set retry loop.
 * Navigation kinds take a nullable value, open an activity or a bottom sheet, and then reset the
 * UI state. Kind 5 routes a reference link to a snackbar, an audio player or a media sheet. Every
 * path returns Unit.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;
import com.daltarel.freepik.features.tti.presentation.ui.TextToImageActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TextToImageEventHandler implements Function1 {

    // Selects which action this handler performs
    public final byte kind;

    public final CreationDetailFragment2 fragment;

    public TextToImageEventHandler(CreationDetailFragment2 fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object param) {
        switch (kind) {
            case 0:
                // A null Boolean fails on unboxing, so callers must always pass a value.
                if ((Boolean) param) {
                    ImageMetadata metadata = fragment.getViewModel().buildImageMetadata();
                    fragment.getState().handleConfirmed(metadata);

                    // Retry until the update wins; the mask resets a single flag of the state
                    MutableStateFlow stateFlow = fragment.getViewModel().uiState;
                    Object value;
                    // compareAndSet fails if another writer changed the value after getValue; the
                    // loop then rebuilds the copy from the fresh value, so concurrent updates are
                    // not lost.
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                            ImageDetailViewModel.UiState.copy((ImageDetailViewModel.UiState) value, null, null, null,
                                    false, false, false, false, false, false, null,
                                    false, null, false, null, null, 65279))) {}
                }
                break;

            case 1:
                if ((Boolean) param) {
                    ImageMetadata metadata = fragment.getViewModel().buildImageMetadata();
                    CreationView creation = fragment.getViewModel().creation;
                    // With no loaded creation, the prompt passed on is null.
                    String prompt = (creation != null) ? creation.prompt : null;

                    fragment.getState().handleConfirmedWithPrompt(metadata, prompt, null);

                    MutableStateFlow stateFlow = fragment.getViewModel().uiState;
                    Object value;
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                            ImageDetailViewModel.UiState.copy((ImageDetailViewModel.UiState) value, null, null, null,
                                    false, false, false, false, false, false, null,
                                    false, null, false, null, null, 65023))) {}
                }
                break;

            case 2:
                ImageGeneratorWrapperView wrapperView = (ImageGeneratorWrapperView) param;
                if (wrapperView != null) {
                    int requestCode = TextToImageActivity.NO_REQUEST_CODE;

                    Context context = fragment.requireContext();
                    // requireContext throws if the fragment is not attached, so this event must
                    // arrive while it is.
                    context.getClass();

                    Intent intent = TextToImageActivity.Companion.createGeneratorIntent(
                            context,
                            wrapperView
                    );

                    fragment.startActivity(intent);
                    fragment.getViewModel().resetUiState();
                }
                break;

            case 3:
                String appId = (String) param;
                if (appId != null) {
                    // A null id is ignored. Otherwise the id is passed under arg_sqid and the
                    // sheet is shown from the parent fragment manager, unlike the reference sheets
                    // below, which use the child manager.
                    AppDetailBottomSheet bottomSheet = new AppDetailBottomSheet();
                    Bundle args = BundleBuilder.bundleOf(
                            new Pair2("arg_sqid", appId)
                    );
                    bottomSheet.setArguments(args);
                    bottomSheet.show(
                            fragment.getParentFragmentManager(),
                            AppDetailBottomSheet.class.getSimpleName()
                    );
                    fragment.getViewModel().resetUiState();
                }
                break;

            case 4:
                String text = (String) param;
                if (text != null) {
                    int length = text.length();
                    // An empty string still replaces the text but hides the prompt group.
                    boolean hasContent = (length > 0);

                    fragment.binding.getClass();
                    fragment.binding.promptText.setText(text);

                    fragment.binding.getClass();
                    androidx.core.view.ViewKt.setVisible(
                            fragment.binding.promptGroup,
                            hasContent
                    );

                    // The click listener is replaced only for non-empty text, so after an empty
                    // update the previous listener stays on the button while the group is hidden.
                    if (hasContent) {
                        fragment.binding.getClass();
                        fragment.binding.promptButton.setOnClickListener(
                                new TextActionListener(fragment, text, (byte) 1)
                        );
                    }
                }
                break;

            case 5: {
                ImageLink link = (ImageLink) param;
                link.getClass();

                String url = link.url;
                boolean unavailable = link.unavailable;
                String title = link.title;

                // Branches are checked in order: unavailable wins over audio, and audio over image
                // or video, so a link flagged both unavailable and audio only shows the snackbar.
                if (unavailable) {
                    fragment.binding.getClass();
                    ConstraintLayout root = fragment.binding.root;
                    root.getClass();

                    ResourcesManager resourcesManager = fragment.resourcesManager;
                    // resourcesManager must be initialised before the snackbar can be shown; the
                    // throw null makes sure the branch stops if it is not.
                    if (resourcesManager == null) {
                        Checks.throwUninitialized("resourcesManager");
                        throw null;
                    }
                    ViewExtensionsKt.showSnackbar(
                            root,
                            resourcesManager.getString(com.daltarel.freepik.R.string.image_references_not_available),
                            null, null, null, 30
                    );
                } else if (link.isAudio) {
                    String audioUrl = link.getAudioUrl();

                    // Audio prefers the dedicated audio URL, shown in a bottom sheet with the
                    // title; only without it does the plain url go to the inline player, and with
                    // neither nothing happens.
                    if (audioUrl != null) {
                        AudioReferencePlayerBottomSheet audioSheet =
                                new AudioReferencePlayerBottomSheet();
                        Bundle args = BundleBuilder.bundleOf(
                                new Pair2("arg_audio_url", audioUrl),
                                new Pair2("arg_title", title)
                        );
                        audioSheet.setArguments(args);
                        audioSheet.show(
                                fragment.getChildFragmentManager(),
                                "AudioReferencePlayerBottomSheet"
                        );
                    } else if (url != null) {
                        AudioPlayerController controller = fragment.getState();
                        fragment.binding.getClass();
                        ConstraintLayout root2 = fragment.binding.root;
                        root2.getClass();

                        AudioPlayerController.open(controller, url, root2, null, 28);
                    }
                } else {
                    boolean isVideo = link.isVideo;
                    if (isVideo) {
                        // Videos prefer their own URL when present
                        String videoUrl = link.videoUrl;
                        if (videoUrl != null) {
                            url = videoUrl;
                        }
                    }

                    // A missing url, and for video a missing videoUrl as well, means no sheet is
                    // shown; isVideo is passed as arg_is_video alongside the title.
                    if (url != null) {
                        MediaReferenceSheet mediaSheet = new MediaReferenceSheet();
                        Bundle args = BundleBuilder.bundleOf(
                                new Pair2("arg_media_url", url),
                                new Pair2("arg_is_video", isVideo),
                                new Pair2("arg_title", title)
                        );
                        mediaSheet.setArguments(args);
                        mediaSheet.show(
                                fragment.getChildFragmentManager(),
                                "MediaReferenceBottomSheet"
                        );
                    }
                }
                break;
            }

            case 6: {
                // Deletion is dispatched only on confirmation, but the flag below is cleared
                // either way, cancellation included.
                if ((Boolean) param) {
                    fragment.getViewModel().onAction(ImageDetailViewModel.Action2.DeleteFile.INSTANCE);
                }

                MutableStateFlow stateFlow = fragment.getViewModel().uiState;
                Object value;
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                        ImageDetailViewModel.UiState.copy((ImageDetailViewModel.UiState) value, null, null, null,
                                false, false, false, false, false, false, null,
                                false, null, false, null, null, 65519))) {}
                break;
            }

            case 7: {
                boolean success = (Boolean) param;

                // Loading is always marked finished first; a failure also reports
                // ImageResourceFailed afterwards, so the two actions arrive in that order.
                fragment.getViewModel().onAction(ImageDetailViewModel.Action2.ImageLoadingFinished.INSTANCE);

                if (!success) {
                    fragment.getViewModel().onAction(ImageDetailViewModel.Action2.ImageResourceFailed.INSTANCE);
                }
                break;
            }

            default:
                // Kinds 8 and above land here; on true the activity result becomes RESULT_OK with
                // an extra flagging that an update is needed.
                if ((Boolean) param) {
                    Activity activity = fragment.requireActivity();
                    Intent intent = new Intent();
                    intent.putExtra("freepik:needs_update", true);
                    Unit unit = Unit.INSTANCE;

                    activity.setResult(Activity.RESULT_OK, intent);

                    CreationView creation = fragment.getViewModel().creation;
                    if (creation != null) {
                        View view = fragment.getView();
                        if (view != null) {
                            // Posting to the view defers the action until after the current
                            // message on the UI thread; it is skipped when there is no creation or
                            // the fragment has no view.
                            view.post(new DeferredActionRunnable(
                                    fragment,
                                    creation,
                                    (byte) 17
                            ));
                        }
                    }
                }
                break;
        }

        return Unit.INSTANCE;
    }
}
