/*
 * Selects one value out of a screen's UI state object; the byte kind fixed at construction decides
 * which state class obj is cast to and which value comes back. Most kinds return a single field,
 * while a few derive one: a list size, the first comment showing actions, a combined compare flag,
 * or a Pair2 or Triple grouping several fields. The caller must pass the state class that matches
 * kind, or the cast throws ClassCastException. Each branch calls getClass() first, so a null state
 * fails with NullPointerException before any field is read.
 */
package unnamed;

import com.daltarel.freepik.features.create.presentation.ui.CreateFragmentViewModel;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailViewModel;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailViewModel;
import com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceActivity;
import com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceViewModel;

import java.util.Iterator;
import java.util.Set;
import kotlin.jvm.functions.Function1;

public final class FieldExtractor2 implements Function1 {
    /**
     * Values 0 to 28 select the cases below; every other byte value, negative ones included, falls
     * to the default branch.
     */
    public final byte kind;

    public FieldExtractor2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                CreateProductViewModel.UiState it = (CreateProductViewModel.UiState) obj;
                it.getClass();
                return it.loraView;
            case 1:
                CreateFragmentViewModel.UiState it2 = (CreateFragmentViewModel.UiState) obj;
                it2.getClass();
                return it2.pendingUseCase;
            case 2:
                CreateFragmentViewModel.UiState it3 = (CreateFragmentViewModel.UiState) obj;
                it3.getClass();
                return it3.header;
            case 3:
                PickerViewModel.UiState it4 = (PickerViewModel.UiState) obj;
                it4.getClass();
                return it4.title;
            case 4:
                PickerViewModel.UiState it5 = (PickerViewModel.UiState) obj;
                it5.getClass();
                return it5.subtitle;
            case 5:
                CreateTagViewModel.UiState it6 = (CreateTagViewModel.UiState) obj;
                it6.getClass();
                return it6.isLoading;
            case 6:
                CreateTagViewModel.UiState it7 = (CreateTagViewModel.UiState) obj;
                it7.getClass();
                return it7.createdTag;
            case 7:
                CreateVoiceViewModel.CreateVoiceUiState it8 = (CreateVoiceViewModel.CreateVoiceUiState) obj;
                Set<String> set = CreateVoiceActivity.AUDIO_EXTENSIONS;
                it8.getClass();
                return it8.audioReferences;
            case 8:
                CreateVoiceViewModel.CreateVoiceUiState it9 = (CreateVoiceViewModel.CreateVoiceUiState) obj;
                Set<String> set2 = CreateVoiceActivity.AUDIO_EXTENSIONS;
                it9.getClass();
                // Returns the number of audio files as a boxed Integer rather than the list
                // itself.
                return Integer.valueOf(it9.audioFiles.size());
            case 9:
                CreateVoiceViewModel.CreateVoiceUiState it10 = (CreateVoiceViewModel.CreateVoiceUiState) obj;
                Set<String> set3 = CreateVoiceActivity.AUDIO_EXTENSIONS;
                it10.getClass();
                return it10.title;
            case 10:
                CreationCommentsViewModel.UiState it11 = (CreationCommentsViewModel.UiState) obj;
                it11.getClass();
                // Scans in list order, so when several comments show actions the earliest wins; an
                // empty list yields null.
                Iterator<CommentView> it12 = it11.comments.iterator();
                // first comment whose actions are shown, or null
                while (it12.hasNext()) {
                    CommentView next = it12.next();
                    if (next.showActions) {
                        return next;
                    }
                }
                return null;
            case 11:
                CreationCommentsViewModel.UiState it13 = (CreationCommentsViewModel.UiState) obj;
                it13.getClass();
                // Combines the pin time and the image pin into one Pair2, in that order.
                return new Pair2(it13.attachedPinSeconds, it13.attachedImagePin);
            case 12:
                CreationCommentsViewModel.UiState it14 = (CreationCommentsViewModel.UiState) obj;
                it14.getClass();
                return it14.composer;
            case 13:
                CreationCommentsViewModel.UiState it15 = (CreationCommentsViewModel.UiState) obj;
                it15.getClass();
                return it15.errorMessage;
            case 14:
                CreationCommentsViewModel.UiState it16 = (CreationCommentsViewModel.UiState) obj;
                it16.getClass();
                // isEmpty is a primitive boolean and is boxed for the Object return type.
                return Boolean.valueOf(it16.isEmpty);
            case 15:
                CreationDetailViewModel.UiState it17 = (CreationDetailViewModel.UiState) obj;
                int i = CreationDetailActivity.STABLE;
                it17.getClass();
                return it17.creations;
            case 16:
                CreationDetailViewModel.UiState it18 = (CreationDetailViewModel.UiState) obj;
                int i2 = CreationDetailActivity.STABLE;
                it18.getClass();
                return it18.moveSnackbar;
            case 17:
                CreationImageDetailViewModel.UiState it19 = (CreationImageDetailViewModel.UiState) obj;
                it19.getClass();
                return it19.emptyView;
            case 18:
                CreationImageDetailViewModel.UiState it20 = (CreationImageDetailViewModel.UiState) obj;
                it20.getClass();
                return it20.showDeleteConfirmation;
            case 19:
                CreationImageDetailViewModel.UiState it21 = (CreationImageDetailViewModel.UiState) obj;
                it21.getClass();
                return it21.openVideoGenerator;
            case 20:
                CreationImageDetailViewModel.UiState it22 = (CreationImageDetailViewModel.UiState) obj;
                it22.getClass();
                return it22.showUseImageTo;
            case 21:
                CreationImageDetailViewModel.UiState it23 = (CreationImageDetailViewModel.UiState) obj;
                it23.getClass();
                return it23.hasError;
            case 22:
                CreationImageDetailViewModel.UiState it24 = (CreationImageDetailViewModel.UiState) obj;
                it24.getClass();
                return it24.compare;
            case 23:
                CreationImageDetailViewModel.UiState it25 = (CreationImageDetailViewModel.UiState) obj;
                it25.getClass();
                // True only when a compare value exists and compareVisible is set; a visible flag
                // with a null compare still yields false.
                if (it25.compare == null || !it25.compareVisible) {
                    return false;
                }
                return true;
            case 24:
                CreationImageDetailViewModel.UiState it26 = (CreationImageDetailViewModel.UiState) obj;
                it26.getClass();
                return it26.recreateConfig;
            case 25:
                CreationImageDetailViewModel.UiState it27 = (CreationImageDetailViewModel.UiState) obj;
                it27.getClass();
                return it27.showShareDialog;
            case 26:
                CreationImageDetailViewModel.UiState it28 = (CreationImageDetailViewModel.UiState) obj;
                it28.getClass();
                return it28.showAuthor;
            case 27:
                CreationImageDetailViewModel.UiState it29 = (CreationImageDetailViewModel.UiState) obj;
                it29.getClass();
                // Groups favoriteRemoved, savedInProjectName and the boxed metaResolved flag into
                // one Triple, in that order.
                return new Triple(it29.favoriteRemoved, it29.savedInProjectName, Boolean.valueOf(it29.metaResolved));
            case 28:
                CreationImageDetailViewModel.UiState it30 = (CreationImageDetailViewModel.UiState) obj;
                it30.getClass();
                return it30.previewImage;
            // Any kind outside 0 to 28 lands here and is treated as a SelectableListViewModel
            // state whose items are returned.
            default:
                SelectableListViewModel.UiState it31 = (SelectableListViewModel.UiState) obj;
                it31.getClass();
                return it31.items;
        }
    }
}
