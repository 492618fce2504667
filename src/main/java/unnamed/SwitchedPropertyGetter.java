/*
 * Chooses work by a selector byte: it reads a field from one of several ui state types, runs a
 * count or minimum query on an SQLite connection, starts an image upload, or normalizes a handle
 * string. Each case casts its argument to the type that selector expects, so a mismatched argument
 * throws ClassCastException. Any throwable raised inside is passed unchanged through a generic
 * helper, which lets checked exceptions escape without being declared.
 */
package unnamed;

import com.daltarel.freepik.features.common.framework.receiver.DownloadCompleteReceiver;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationVideoDetailFragmentViewModel;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationsSectionActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationsSectionActivityViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchedPropertyGetter implements Function1 {
    public final byte switching_field;

    public SwitchedPropertyGetter(byte switching_field) {
        this.switching_field = switching_field;
    }

    @Override
    public final Object invoke(Object it) {
        try {
            // Selectors 0 to 28 have their own cases; every other byte, negative ones included,
            // reads deletedTagId from a tag editor state.
            switch (this.switching_field) {
                // Cases 0 and 1 only cast the item and check it for null, then return Unit.
                case 0:
                    ((CreationItem) it).getClass();
                    return Unit.INSTANCE;
                case 1:
                    ((CreationItem) it).getClass();
                    return Unit.INSTANCE;
                case 2:
                    // Cases 2 to 8 read fields of the same video detail state; a null state throws
                    // at getClass before any field is read.
                    CreationVideoDetailFragmentViewModel.UiState detail1 = (CreationVideoDetailFragmentViewModel.UiState) it;
                    detail1.getClass();
                    return detail1.title;
                case 3:
                    CreationVideoDetailFragmentViewModel.UiState detail2 = (CreationVideoDetailFragmentViewModel.UiState) it;
                    detail2.getClass();
                    return detail2.url;
                case 4:
                    CreationVideoDetailFragmentViewModel.UiState detail3 = (CreationVideoDetailFragmentViewModel.UiState) it;
                    detail3.getClass();
                    return detail3.description;
                case 5:
                    CreationVideoDetailFragmentViewModel.UiState detail4 = (CreationVideoDetailFragmentViewModel.UiState) it;
                    detail4.getClass();
                    return detail4.isPublic;
                case 6:
                    CreationVideoDetailFragmentViewModel.UiState detail5 = (CreationVideoDetailFragmentViewModel.UiState) it;
                    detail5.getClass();
                    // The premium and owner flags are returned together as one pair, premium
                    // first.
                    return new Pair2<>(detail5.isPremium, detail5.isOwner);
                case 7:
                    CreationVideoDetailFragmentViewModel.UiState detail6 = (CreationVideoDetailFragmentViewModel.UiState) it;
                    detail6.getClass();
                    return detail6.createdAt;
                case 8:
                    CreationVideoDetailFragmentViewModel.UiState detail7 = (CreationVideoDetailFragmentViewModel.UiState) it;
                    detail7.getClass();
                    return detail7.thumbnail;
                case 9:
                    CreationsSectionActivityViewModel.UiState it2 = (CreationsSectionActivityViewModel.UiState) it;
                    int i3 = CreationsSectionActivity.DEFAULT_CODE;
                    it2.getClass();
                    return it2.selectedProject;
                case 10:
                    CreationListViewModel.UiState it3 = (CreationListViewModel.UiState) it;
                    it3.getClass();
                    return it3.content;
                case 11:
                    CreatorDetailFragmentViewModel.CreatorDetailUiState it4 = (CreatorDetailFragmentViewModel.CreatorDetailUiState) it;
                    it4.getClass();
                    return it4.content;
                case 12:
                    StyleListViewModel.UiState it5 = (StyleListViewModel.UiState) it;
                    it5.getClass();
                    return it5.showSkeleton;
                case 13:
                    StyleListViewModel.UiState it6 = (StyleListViewModel.UiState) it;
                    it6.getClass();
                    return it6.error;
                case 14:
                    // Case 14 hands the state to the upload helper and returns Unit whatever the
                    // helper returns.
                    ImageUploadHelper.uploadImage((DrawState) it);
                    return Unit.INSTANCE;
                case 15:
                    SqliteConnection $this$useConnection = (SqliteConnection) it;
                    $this$useConnection.getClass();
                    Statement query = $this$useConnection.prepare("SELECT COUNT(*) FROM deleted_creations");
                    try {
                        // COUNT(*) yields one row, so step() normally succeeds. The long is
                        // narrowed to int, so a count above Integer.MAX_VALUE would wrap; 0 is the
                        // fallback when no row comes back.
                        return query.step() ? (int) query.getLong(0) : 0;
                    } finally {
                        // Closed in finally, so the statement is released whether the read returns
                        // or throws.
                        query.close();
                    }
                case 16:
                    SqliteConnection $this$useConnection2 = (SqliteConnection) it;
                    $this$useConnection2.getClass();
                    Statement query2 = $this$useConnection2.prepare("SELECT MIN(deletedAt) FROM deleted_creations");
                    // MIN over an empty table yields a single NULL, which maps to null rather than
                    // 0; otherwise the earliest deletedAt comes back as a Long.
                    try {
                        return query2.step() && !query2.isNull(0) ? Long.valueOf(query2.getLong(0)) : null;
                    } finally {
                        query2.close();
                    }
                case 17:
                    Long mediaId = (Long) it;
                    // Case 17 only casts the argument to Long, so a non-Long throws, and then
                    // returns Unit.
                    int i4 = DownloadCompleteReceiver.DEFAULT_VALUE;
                    return Unit.INSTANCE;
                case 18:
                    PremiumStatusViewModel.UiState it7 = (PremiumStatusViewModel.UiState) it;
                    it7.getClass();
                    return it7.error;
                case 19:
                    PremiumStatusViewModel.UiState it8 = (PremiumStatusViewModel.UiState) it;
                    it8.getClass();
                    return it8.showLogin;
                case 20:
                    DownloadingViewModel.DownloadState it9 = (DownloadingViewModel.DownloadState) it;
                    it9.getClass();
                    return it9.progress;
                case 21:
                    DownloadingViewModel.DownloadState it10 = (DownloadingViewModel.DownloadState) it;
                    it10.getClass();
                    return it10.error;
                case 22:
                    DownloadingViewModel.DownloadState it11 = (DownloadingViewModel.DownloadState) it;
                    it11.getClass();
                    return it11.fileUri;
                case 23:
                    FilterViewModel.FilterState it12 = (FilterViewModel.FilterState) it;
                    it12.getClass();
                    return it12.query;
                case 24:
                    FilterViewModel.FilterState it13 = (FilterViewModel.FilterState) it;
                    it13.getClass();
                    return it13.sortOrder;
                case 25:
                    EditChatViewModel.UiState it14 = (EditChatViewModel.UiState) it;
                    it14.getClass();
                    return it14.error;
                case 26:
                    CollectionEditViewModel.UiState it15 = (CollectionEditViewModel.UiState) it;
                    it15.getClass();
                    return it15.showLoading;
                case 27:
                    CollectionEditViewModel.UiState it16 = (CollectionEditViewModel.UiState) it;
                    it16.getClass();
                    return it16.editCollectionEnabled;
                case 28:
                    String it17 = (String) it;
                    it17.getClass();
                    // The part returned by substringAfter for "@" is trimmed and gets one "@" put
                    // back in front, so if that part is " alice " the result is "@alice".
                    return MultiAdapter.concat("@", StringUtils.trimmed(StringUtils.substringAfter(it17, "@")).toString());
                default:
                    TagEditorViewModel.UiState it18 = (TagEditorViewModel.UiState) it;
                    it18.getClass();
                    return it18.deletedTagId;
            }
        } catch (Throwable thrown) {
            // The try exists only to route failures through rethrow; nothing is swallowed or
            // wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, checked or not.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast lets a checked
        // exception leave invoke undeclared. The return type exists only so the caller can write
        // throw.
        throw (T) thrown;
    }
}
