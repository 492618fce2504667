/*
 * Routes clicks for many screens through one View.OnClickListener: the byte kind chosen at
 * construction selects a case of the switch in onClick, and target is cast to the class that case
 * expects. Cases 0 to 28 are explicit, and every other kind value reaches the default branch,
 * which treats target as a SlotInputFragment. Most cases forward to a view model, player, binding
 * or callback held by the target; several read state first and skip the action when a needed value
 * is null or a loading flag is set. A kind that does not match the target's class fails with
 * ClassCastException at click time, not at construction.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.media3.common.Player;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.daltarel.freepik.R;
import com.daltarel.freepik.features.checkout.presentation.ui.ChangePlanActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailViewModel;
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationAudioDetailFragment;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchingClickListener
implements View.OnClickListener {
    /**
     * Receiver of the click; it is held for the listener's lifetime and cast only when a click
     * arrives.
     */
    public final Object target;

    /**
     * Nothing ties b to the type of target; any byte outside 0 to 28, negative values included,
     * runs the default slot picker.
     */
    public DispatchingClickListener(Object target, byte b) {
        this.kind = b;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                ((ClickActionHolder)target).action.invoke();
                break;
            }
            // Goes through the activity's OnBackPressedDispatcher, so any registered back
            // callbacks get the press before the default back handling.
            case 1: {
                ((AdjustImageFragment)target).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            // Shares the generation shown at currentPage; nothing happens when no item is found
            // for that page or the item has no media.
            case 2: {
                AudioGeneratorResultFragment audioGeneratorResultFragment = (AudioGeneratorResultFragment)target;
                List list = (List)((AudioGeneratorResultViewModel)audioGeneratorResultFragment.viewModel.getValue()).generations.getValue();
                AudioGeneratorResultViewModel.GenerationItem generationItem = (AudioGeneratorResultViewModel.GenerationItem)ListUtils.getOrNull(audioGeneratorResultFragment.currentPage, list);
                if (generationItem == null) break;
                AudioGeneratorResultViewModel.GeneratedMedia media = generationItem.media;
                if (media == null) break;
                Uri uri = Uri.parse(media.url);
                String previewUrl = media.previewUrl;
                // Without a preview URL the media URL is reused, so the share URI and the preview
                // URI are the same.
                Uri uri2 = previewUrl != null ? Uri.parse(previewUrl) : uri;
                long generationId = media.id;
                // These getClass calls act as null checks and throw NullPointerException on a null
                // value.
                uri.getClass();
                uri2.getClass();
                ShareMediaSheet shareMediaSheet = new ShareMediaSheet();
                Bundle bundle = new Bundle();
                // The arguments carry the creation id and both URIs; the sheet is tagged with its
                // class simple name in the child fragment manager.
                bundle.putLong("freepik:creation_id", generationId);
                bundle.putParcelable("freepik:share_uri", uri);
                bundle.putParcelable("freepik:preview_uri", uri2);
                shareMediaSheet.setArguments(bundle);
                Class class_ = ShareMediaSheet.class;
                shareMediaSheet.show(audioGeneratorResultFragment.getChildFragmentManager(), class_.getSimpleName());
                break;
            }
            case 3: {
                ((AudioReferencePickerFragment)target).filePickerLauncher.launch(AudioReferencePickerFragment.AUDIO_MIME_TYPES);
                break;
            }
            // Toggles playback: a playing player pauses; otherwise play resumes, except that at
            // Player.STATE_ENDED (4) the position is first reset to 0 so playback restarts instead
            // of staying at the end.
            case 4: {
                Player player = ((AudioReferencePlayerSheet)target).player;
                if (player == null) break;
                if (player.isPlaying()) {
                    player.pause();
                    break;
                }
                if (player.getPlaybackState() != 4) {
                    player.play();
                    break;
                }
                player.seekTo(0L);
                player.play();
                break;
            }
            case 5: {
                Player player = ((AudioResultFragment)target).player;
                if (player == null) break;
                // Rewinds 15 seconds, clamped at zero: at 40000 ms it seeks to 25000, while at
                // 9000 ms the difference is -6000 and the seek goes to 0.
                long l3 = player.getCurrentPosition() - 15000L;
                player.seekTo(Math.max(0L, l3));
                break;
            }
            case 6: {
                AuthorsViewModel authorsViewModel = ((UpdatesFragment)target).getViewModel();
                MutableValueFlow uiState = authorsViewModel.uiState;
                Object value;
                // Clear the loaded items, retrying until the state update is applied
                while (!uiState.compareAndSet(value = uiState.getValue(), AuthorsViewModel.UiState.copy$default((AuthorsViewModel.UiState)value, EmptyList.INSTANCE, null, false, null, 510))) {
                }
                // The item list is emptied before pageSize is set to 1 and loadAuthorResources
                // runs, so the reload starts from the reset state.
                authorsViewModel.pageSize = 1;
                authorsViewModel.loadAuthorResources();
                break;
            }
            case 7: {
                AuthorIconsViewModel authorIconsViewModel = ((AuthorsIconsFragment)target).getViewModel();
                MutableValueFlow uiState = authorIconsViewModel.uiState;
                Object value;
                // Retries compareAndSet until no other update slipped in between the read and the
                // write, and replaces the item list with an empty list.
                while (!uiState.compareAndSet(value = uiState.getValue(), AuthorIconsViewModel.UiState.copy$default((AuthorIconsViewModel.UiState)value, false, EmptyList.INSTANCE, null, false, false, null, null, 1021))) {
                }
                // Same reset order as the authors case: empty the items, set pageSize to 1, then
                // reload.
                authorIconsViewModel.pageSize = 1;
                authorIconsViewModel.loadAuthorIconsResources();
                break;
            }
            case 8: {
                // Hands the clicked view to the activity's handler.
                ChangePlanActivity.onGoToPlansClicked((ChangePlanActivity)target, view);
                break;
            }
            case 9: {
                ((ActionRowAdapter.RowViewHolder)target).clickAction.invoke();
                break;
            }
            case 10: {
                // Nothing happens when the delegate has no EditText.
                ClearTextEndIconDelegate clearTextEndIconDelegate = (ClearTextEndIconDelegate)target;
                EditText editText = clearTextEndIconDelegate.editText;
                if (editText == null) break;
                Editable text = editText.getText();
                // Focus moves to the EditText only when the clicked view currently holds focus.
                if (view.hasFocus()) {
                    clearTextEndIconDelegate.editText.requestFocus();
                }
                if (text != null) {
                    text.clear();
                }
                // Runs after the text is cleared, so the icon's visibility is computed from the
                // emptied field.
                clearTextEndIconDelegate.updateIconVisibility();
                break;
            }
            case 11: {
                ((ActionPanel)target).performAction();
                break;
            }
            // Expands the description by clearing its collapsed flag.
            case 12: {
                ((CollectionDescriptionAdapter.DescriptionViewHolder)target).setCollapsed(false);
                break;
            }
            case 13: {
                BottomSheetBinding binding = ((ColorPaletteSelectorFragment)target).binding;
                // Throws NullPointerException if binding is null; otherwise the input field is
                // emptied when it has text.
                binding.getClass();
                Editable text = ((EditText)binding.inputField).getText();
                if (text != null) {
                    text.clear();
                }
                break;
            }
            case 14: {
                PanelHolder panelHolder = (PanelHolder)target;
                // pinPoint is multiplied by the drawable's intrinsic size to get pixel
                // coordinates; with no pin point the click does nothing.
                PointF pointF = panelHolder.pinPoint;
                if (pointF == null) break;
                PinImageBinding binding = panelHolder.binding;
                binding.getClass();
                Drawable drawable = ((ImageView)binding.imageView).getDrawable();
                if (drawable == null) break;
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                // Drawables without an intrinsic size report -1, and any zero or negative size
                // ends the click before a result is sent.
                if (intrinsicWidth <= 0 || intrinsicHeight <= 0) break;
                Pair[] pairs = new Pair[4];
                // Scaled coordinates are truncated toward zero: x 0.25 on an image 801 pixels wide
                // gives (int)200.25 = 200.
                Integer pinX = (int)(pointF.x * intrinsicWidth);
                pairs[0] = new Pair<>("freepik:comment_image_pin_x", pinX);
                Integer pinY = (int)(pointF.y * intrinsicHeight);
                pairs[1] = new Pair<>("freepik:comment_image_pin_y", pinY);
                Integer width = intrinsicWidth;
                pairs[2] = new Pair<>("freepik:comment_image_pin_width", width);
                Integer height = intrinsicHeight;
                pairs[3] = new Pair<>("freepik:comment_image_pin_height", height);
                // The result, which includes the intrinsic width and height, is set before the
                // sheet is dismissed.
                FreepikUtils.setFragmentResult(BundleBuilder.bundleOf(pairs), panelHolder, "freepik:comment_image_pin_result");
                panelHolder.dismiss();
                break;
            }
            case 15: {
                ConversationVideoAdapter.VideoViewHolder holder = (ConversationVideoAdapter.VideoViewHolder)target;
                ConversationVideoAdapter adapter = holder.outer;
                Player player = adapter.player;
                // Tapping a holder that is not the active one, or tapping when the player is
                // missing or not playing, starts this holder's playback; only the active holder
                // with a playing player pauses.
                if (holder != adapter.activeHolder || player == null || !player.isPlaying()) {
                    holder.startPlayback();
                } else {
                    player.pause();
                }
                break;
            }
            case 16: {
                CreateTagViewModel createTagViewModel = ((CreateTagSheetFragment)target).getViewModel();
                ObservableValue2 state = createTagViewModel.state.flow;
                // The name is trimmed before the blank check and before saving; a blank name or a
                // set isLoading flag makes the click do nothing.
                String name = StringUtils.trim(((CreateTagViewModel.UiState)state.getValue()).name).toString();
                if (StringUtils.isBlank(name) || ((CreateTagViewModel.UiState)state.getValue()).isLoading) break;
                // The selected color is sent as a hex string together with the trimmed name.
                String colorCode = ((CreateTagViewModel.UiState)state.getValue()).selectedColor.toHex();
                CoroutineBuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(createTagViewModel), null, null, new SaveTagContinuation(createTagViewModel, name, colorCode, null), 3);
                break;
            }
            case 17: {
                Player player = ((MyCreationAudioDetailFragment)target).player;
                if (player == null) break;
                // Same 15-second rewind clamped at zero as the audio result screen.
                long l6 = player.getCurrentPosition() - 15000L;
                player.seekTo(Math.max(0L, l6));
                break;
            }
            case 18: {
                MenuItemSelectionListener menuItemSelectionListener = ((CreationDetailMenuProvider)target).hostMenuListener;
                // hostMenuListener is a late-initialized property; clicking before it is set
                // throws UninitializedPropertyAccessException instead of doing nothing.
                if (menuItemSelectionListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("hostMenuListener");
                    throw null;
                }
                menuItemSelectionListener.onMenuItemSelected(R.id.recreate_item);
                break;
            }
            case 19: {
                CreationImageDetailFragment fragment = (CreationImageDetailFragment)target;
                // The bounce plays only when the item is not yet a favorite; the favorite event is
                // sent in both cases.
                if (!((CreationImageDetailViewModel.UiState)fragment.getViewModel().uiState.flow.getValue()).isFavorite) {
                    CreationImageDetailBinding binding = fragment.binding;
                    binding.getClass();
                    ImageView favoriteIcon = binding.favoriteIcon;
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(favoriteIcon, "scaleX", new float[]{1.0f, 1.6f});
                    ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(favoriteIcon, "scaleY", new float[]{1.0f, 1.6f});
                    ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(favoriteIcon, "scaleX", new float[]{1.6f, 1.0f});
                    ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(favoriteIcon, "scaleY", new float[]{1.6f, 1.0f});
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(objectAnimator, objectAnimator2);
                    animatorSet.setDuration(300L);
                    animatorSet.setInterpolator(new OvershootInterpolator());
                    AnimatorSet animatorSet2 = new AnimatorSet();
                    animatorSet2.playTogether(objectAnimator3, objectAnimator4);
                    animatorSet2.setDuration(300L);
                    animatorSet2.setInterpolator(new OvershootInterpolator());
                    AnimatorSet animatorSet3 = new AnimatorSet();
                    // Grows to 1.6x over 300 ms, then shrinks back over another 300 ms, each phase
                    // with overshoot, 600 ms in all.
                    animatorSet3.playSequentially(animatorSet, animatorSet2);
                    animatorSet3.start();
                    // DelayedViewAction is posted 150 ms in, while the grow phase is still
                    // running.
                    favoriteIcon.postDelayed(new DelayedViewAction(favoriteIcon, (byte)1), 150L);
                }
                fragment.getViewModel().handleEvent(CreationImageDetailViewModel.Event.OnFavoriteClick.INSTANCE);
                break;
            }
            case 20: {
                ((CreatorDetailFragmentViewModel)((CreatorDetailFragment)target).viewModel.getValue()).handleEvent(((CreatorDetailFragmentViewModel.Event.Reload)null).payload);
                break;
            }
            case 21: {
                DefaultInAppMessageViewWrapper.j((DefaultInAppMessageViewWrapper)target, view);
                break;
            }
            // Without a folder the click does nothing; getClass null-checks the folder reference
            // before the delete coroutine starts.
            case 22: {
                DeleteConfirmationDialogFragment fragment = (DeleteConfirmationDialogFragment)target;
                FolderView folder = fragment.folder;
                if (folder == null) break;
                DeleteViewModel deleteViewModel = (DeleteViewModel)fragment.viewModel.getValue();
                String reference = folder.reference;
                reference.getClass();
                CoroutineBuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(deleteViewModel), null, null, new DeleteProjectCoroutine(deleteViewModel, reference, null), 3);
                break;
            }
            case 23: {
                ((EditChatConfiguratorFragment)target).submit();
                break;
            }
            case 24: {
                TagEditorViewModel tagEditorViewModel = ((EditTagSheetFragment)target).getViewModel();
                // Clicks while isLoading is true are ignored, so no further EditTagDeleteCoroutine
                // is launched during that time.
                if (((TagEditorViewModel.UiState)tagEditorViewModel.uiState.flow.getValue()).isLoading) break;
                CoroutineBuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(tagEditorViewModel), null, null, new EditTagDeleteCoroutine(tagEditorViewModel, null), 3);
                break;
            }
            case 25: {
                Fragment fragment = (ElementsFragment)target;
                // The filter sheet is shown in the child fragment manager under a fixed tag.
                new ElementsFilterBottomSheet().show(fragment.getChildFragmentManager(), "ElementsFilterBottomFragment");
                break;
            }
            case 26: {
                ((FiltersFragment)target).getViewModel().onAction(FiltersViewModel.ApplyFilters.Submit.INSTANCE);
                break;
            }
            case 27: {
                FolderContentFragment folderContentFragment = (FolderContentFragment)target;
                FolderView currentFolder = folderContentFragment.getViewModel().currentFolder;
                // Needs a current folder; its reference becomes the parent of the new project.
                if (currentFolder == null) break;
                String reference = currentFolder.reference;
                CreateProjectBottomSheet createProjectBottomSheet = new CreateProjectBottomSheet();
                Bundle bundle = new Bundle();
                // The sheet opens in create mode, for a folder.
                bundle.putBoolean("freepik:isEditMode", false);
                bundle.putString("freepik:parentReference", reference);
                bundle.putBoolean("freepik:isFolder", true);
                createProjectBottomSheet.setArguments(bundle);
                // The creation callback is attached before show, so it is in place when the sheet
                // reports a result.
                createProjectBottomSheet.onProjectCreated = new ProjectCreatedCallback(folderContentFragment, createProjectBottomSheet, (byte)0);
                createProjectBottomSheet.show(folderContentFragment.getParentFragmentManager(), "CreateProjectBottomSheetFragment");
                break;
            }
            case 28: {
                ((DispatchingAction)target).invoke();
                break;
            }
            default: {
                // Default branch for every kind not listed above: opens a picker for the slot
                // matched by getSlotId, or does nothing if no slot is found.
                SlotInputFragment slotInputFragment = (SlotInputFragment)target;
                InputSlot inputSlot = slotInputFragment.getViewModel().findSlot(slotInputFragment.getSlotId());
                if (inputSlot == null) break;
                String title = inputSlot.title;
                SlotSource source = inputSlot.source;
                if (source instanceof SlotSource.Media) {
                    // A mediaType beginning with "video" opens the frame picker in Video mode and
                    // anything else opens it in Photo mode; a null title becomes an empty string.
                    FramePickerModal framePickerModal = FramePickerModal.Factory.create(title == null ? "" : title,
                            TextMatchUtils.startsWith(((SlotSource.Media)source).mediaType, "video", true) ? MediaKind.Video : MediaKind.Photo, null, 0, null, null, 0,
                            0, 0, 508);
                    framePickerModal.onFrameSelected = new SlotPickerCallback(slotInputFragment, (byte)1);
                    framePickerModal.show(slotInputFragment.getParentFragmentManager(), "FramePickerModalFragment");
                } else if (source instanceof SlotSource.Creations) {
                    SlotSource.Creations creations = (SlotSource.Creations)source;
                    String type = creations.type;
                    // Only image and video creations open the list picker. Other types, and
                    // entries that are not FolderItem, are ignored.
                    if (Intrinsics.areEqual(type, "image") || Intrinsics.areEqual(type, "video")) {
                        ArrayList items = creations.items;
                        ArrayList list = new ArrayList<>();
                        for (Object item : items) {
                            if (item instanceof FolderItem) {
                                list.add(item);
                            }
                        }
                        // The ids keep the order of the FolderItem entries.
                        ArrayList identifiers = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list, 10));
                        for (FolderItem creationItem : (ArrayList<FolderItem>)list) {
                            identifiers.add(creationItem.id);
                        }
                        // No picker is shown when no FolderItem ids remain.
                        if (!identifiers.isEmpty()) {
                            SlotSelection selection = ((SlotsViewModel.UiState)slotInputFragment.getViewModel().uiState.flow.getValue()).selection;
                            SlotValue slotValue;
                            // The preselected id comes only from a Selected value holding a Stored
                            // creation reference; no selection, another value type or another
                            // reference type leaves it null.
                            if (selection != null) {
                                slotValue = selection.valuesById.get(slotInputFragment.getSlotId());
                            } else {
                                slotValue = null;
                            }
                            SlotValue.Selected selected;
                            if (slotValue instanceof SlotValue.Selected) {
                                selected = (SlotValue.Selected)slotValue;
                            } else {
                                selected = null;
                            }
                            String initialSelectedId = null;
                            if (selected != null) {
                                CreationRef creationRef = selected.value;
                                CreationRef.Stored stored;
                                if (creationRef instanceof CreationRef.Stored) {
                                    stored = (CreationRef.Stored)creationRef;
                                } else {
                                    stored = null;
                                }
                                if (stored != null) {
                                    initialSelectedId = stored.id;
                                }
                            }
                            String pickerTitle = title == null ? "" : title;
                            CreationListPicker creationListPicker = new CreationListPicker();
                            Pair[] pairs = new Pair[3];
                            pairs[0] = new Pair<>("arg_title", pickerTitle);
                            ArrayList identifiersCopy = new ArrayList<>(identifiers);
                            pairs[1] = new Pair<>("arg_identifiers", identifiersCopy);
                            pairs[2] = new Pair<>("arg_initial_selected_id", initialSelectedId);
                            creationListPicker.setArguments(BundleBuilder.bundleOf(pairs));
                            // The selection callback is attached before show, as with the frame
                            // picker above.
                            creationListPicker.onCreationSelected = new SlotPickerCallback(slotInputFragment, (byte)0);
                            creationListPicker.show(slotInputFragment.getParentFragmentManager(), "CreationListPickerModalFragment");
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Fixed at construction; picks the switch case that onClick runs.
     */
    public final byte kind;
}
