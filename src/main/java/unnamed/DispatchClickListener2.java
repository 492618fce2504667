/*
 * One click listener class serves many screens: the mode byte picks a branch in onClick, and the
 * two stored objects are cast to whatever that branch expects, usually an adapter, delegate or
 * fragment plus the clicked item. Most branches just hand the item to a callback held by the
 * owner. A few first hide the keyboard, dismiss a popup, release a player or edit a list. The
 * creator must pair each mode with objects of the right types, because a mismatch only shows up as
 * a ClassCastException when the view is clicked.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DispatchClickListener2 implements View.OnClickListener {
    /**
     * Picks the branch in onClick; modes 0 to 19 each have their own case, and any other value
     * runs the pronunciation-entry removal branch.
     */
    public final byte mode;
    /**
     * Cast differently per mode; usually this is the owner side (adapter, delegate, fragment or a
     * bare callback), but in mode 5 it is the badge and in mode 16 the popup.
     */
    public final Object first;
    public final Object second;

    public DispatchClickListener2(Object obj, Object obj2, byte b) {
        this.mode = b;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Builds the mode-11 listener from a view holder and the adapter that owns it.
     */
    public DispatchClickListener2(VideoFormFieldAdapter.VideoViewHolder videoViewHolder, VideoFormFieldAdapter videoFormFieldAdapter, FormField.VideoInput videoInput) {
        this.mode = 11;
        this.first = videoViewHolder;
        this.second = videoFormFieldAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // first is read into obj2 and second into obj, so each case casts obj2 to the owner-side
        // object and obj to the item-side object.
        byte b = this.mode;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (b) {
            case 0:
                SelectableItemAdapter selectableItemAdapter = (SelectableItemAdapter) obj2;
                SelectableItem2 selectableItem2 = (SelectableItem2) obj;
                selectableItemAdapter.onItemClick.invoke(selectableItem2.id);
                return;
            case 1:
                SerieResourceAdapter serieResourceAdapter = (SerieResourceAdapter) obj2;
                SerieResourceItem serieResourceItem = (SerieResourceItem) obj;
                serieResourceAdapter.onResourceClick.invoke(serieResourceItem);
                return;
            case 2:
                // Mode 2 hides the keyboard and reads the text field through String.valueOf, which
                // yields the text "null" if getText returns null. It then trims the text with
                // StringUtils.trim and launches LoginCoroutine in the view model's scope.
                SsoLoginFragment ssoLoginFragment = (SsoLoginFragment) obj2;
                ItemBinding itemBinding = (ItemBinding) obj;
                ColorResolver.hideKeyboard(ssoLoginFragment);
                String valueOf = String.valueOf(((TextInputEditText) itemBinding.value).getText());
                LoginViewModel2 viewModel = ssoLoginFragment.getViewModel();
                String trimmed = StringUtils.trim(valueOf).toString();
                CoroutineBuildersKt.launch(ReplayHelpers.getViewModelScope(viewModel), null, null, new LoginCoroutine(viewModel, trimmed, null), 3);
                return;
            // Modes 3 and 4 use the first object as the callback itself: mode 3 passes the whole
            // StatusItem, and mode 4 passes only the TagItem's value.
            case 3:
                ((Function1) obj2).invoke((StatusItem) obj);
                return;
            case 4:
                ((Function1) obj2).invoke(((TagItem) obj).value);
                return;
            // A badge with options opens the option list instead of being selected; a badge with
            // an empty options list is selected directly.
            case 5:
                DetailBadge detailBadge = (DetailBadge) obj2;
                BadgeClickHandler badgeClickHandler = (BadgeClickHandler) obj;
                if (!detailBadge.options.isEmpty()) {
                    badgeClickHandler.onShowOptions.invoke();
                    return;
                } else {
                    badgeClickHandler.onSelect.invoke(detailBadge);
                    return;
                }
            case 6:
                OptionListAdapter optionListAdapter = (OptionListAdapter) obj2;
                OptionListItem item = (OptionListItem) obj;
                optionListAdapter.onOptionClick.invoke(item);
                return;
            case 7:
                // Mode 7 accepts a delegate that has no click callback; the click is then ignored.
                UseCasesByCategoryDelegate useCasesByCategoryDelegate = (UseCasesByCategoryDelegate) obj2;
                UseCasesByCategoryItem useCasesByCategoryItem = (UseCasesByCategoryItem) obj;
                Function1<UseCasesByCategoryItem, Unit> function1 = useCasesByCategoryDelegate.onItemClick;
                if (function1 != null) {
                    function1.invoke(useCasesByCategoryItem);
                    return;
                }
                return;
            case 8:
                HighlightedImageDelegate highlightedImageDelegate = (HighlightedImageDelegate) obj2;
                UseCaseView useCaseView = (UseCaseView) obj;
                highlightedImageDelegate.onItemClick.invoke(useCaseView);
                return;
            case 9:
                ToolSectionAdapter toolSectionAdapter = (ToolSectionAdapter) obj2;
                ToolSection toolSection = (ToolSection) obj;
                toolSectionAdapter.onSectionClick.invoke(toolSection);
                return;
            case 10:
                UserSuggestionAdapter userSuggestionAdapter = (UserSuggestionAdapter) obj2;
                ChipItem chipItem = (ChipItem) obj;
                userSuggestionAdapter.onUserClick.invoke(chipItem);
                return;
            // Mode 11 releases the holder's player first, then reports VIDEO_REFERENCE through the
            // adapter's callback.
            case 11:
                VideoFormFieldAdapter.VideoViewHolder videoViewHolder = (VideoFormFieldAdapter.VideoViewHolder) obj2;
                VideoFormFieldAdapter videoFormFieldAdapter = (VideoFormFieldAdapter) obj;
                videoViewHolder.releasePlayer();
                videoFormFieldAdapter.callback.invoke(InputUsage.VIDEO_REFERENCE);
                return;
            case 12:
                VideoConversationDelegate videoConversationDelegate = (VideoConversationDelegate) obj2;
                ConversationCard conversationCard = (ConversationCard) obj;
                videoConversationDelegate.cardCallback.invoke(conversationCard);
                return;
            case 13:
                VideoDownloadOptionAdapter videoDownloadOptionAdapter = (VideoDownloadOptionAdapter) obj2;
                VideoOptionItem videoOptionItem = (VideoOptionItem) obj;
                videoDownloadOptionAdapter.downloadListener.invoke(videoOptionItem);
                return;
            case 14:
                ParcelableItemAdapter parcelableItemAdapter = (ParcelableItemAdapter) obj2;
                ParcelableItem parcelableItem = (ParcelableItem) obj;
                parcelableItemAdapter.onItemClick.invoke(parcelableItem);
                return;
            case 15:
                ResolutionItemAdapter resolutionItemAdapter = (ResolutionItemAdapter) obj2;
                VideoEditResolutionItem videoEditResolutionItem = (VideoEditResolutionItem) obj;
                resolutionItemAdapter.onResolutionClick.invoke(videoEditResolutionItem);
                return;
            case 16:
                // Mode 16 dismisses the popup before it sends the AUTO prompt-mode event to the
                // fragment's view model.
                PopupWindow cardPopupWindow = (CardPopupWindow) obj2;
                VideoGeneratorFragment videoGeneratorFragment = (VideoGeneratorFragment) obj;
                cardPopupWindow.dismiss();
                videoGeneratorFragment.getViewModel().handleEvent(new VideoGeneratorViewModel.EditorAction.OnPromptModeSelected(ContentMode.AUTO));
                return;
            case 17:
                VideoLengthFilterAdapter videoLengthFilterAdapter = (VideoLengthFilterAdapter) obj2;
                VideoLengthFilterItem videoLengthFilterItem = (VideoLengthFilterItem) obj;
                // Reports the item's title with FilterSectionState.NONE instead of passing the
                // item itself.
                videoLengthFilterAdapter.lengthListener.invoke(videoLengthFilterItem.title, FilterSectionState.NONE);
                return;
            case 18:
                RelatedVideoAdapter relatedVideoAdapter = (RelatedVideoAdapter) obj2;
                VideoRelatedItem videoRelatedItem = (VideoRelatedItem) obj;
                // Sends the video id together with whatever ListUtils.firstItem picks from the
                // item's thumbnails.
                relatedVideoAdapter.onVideoClick.invoke(videoRelatedItem.videoId, ListUtils.firstItem(videoRelatedItem.thumbnails));
                return;
            case 19:
                VideoResourceAdapter videoResourceAdapter = (VideoResourceAdapter) obj2;
                VideoItem videoItem = (VideoItem) obj;
                videoResourceAdapter.playerListener.invoke(videoItem);
                return;
            // Any mode from 20 up, or a negative mode, removes the entry from the fragment's list,
            // refreshes the display and then passes ListUtils.copyOf of the list to the presenter
            // if one is set. ArrayList.remove drops only the first equal entry, so a duplicate
            // entry stays in the list.
            default:
                VoicePronunciationFragment voicePronunciationFragment = (VoicePronunciationFragment) obj2;
                PronunciationEntry pronunciationEntry = (PronunciationEntry) obj;
                ArrayList arrayList = voicePronunciationFragment.entries;
                arrayList.remove(pronunciationEntry);
                voicePronunciationFragment.refreshEntries();
                GenerationUiObserver generationUiObserver = voicePronunciationFragment.presenter;
                if (generationUiObserver != null) {
                    generationUiObserver.invoke(ListUtils.copyOf(arrayList));
                    return;
                }
                return;
        }
    }
}
