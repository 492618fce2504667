/*
 * A single Function1 that stands in for many small one-argument functions. The byte fixed at
 * construction picks one branch of invoke. Each branch casts its argument to the type it expects
 * and then does one of three things: it reads one field of a screen's UI state, a download state
 * or a filter state; it runs a side effect and returns Unit; or it deletes every row of the
 * creations table through the given connection. An instance holds nothing but its selector, so it
 * can be reused for repeated calls.
 */
package unnamed;

import com.daltarel.freepik.features.mycreations.presentation.ui.CreationVideoDetailFragmentViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CreationsFieldAccessor implements Function1 {

    /**
     * The branch invoke takes, fixed for the instance's life. Each value from 0 to 28 has its own
     * case, and any other byte, negatives included, goes to the default branch.
     */
    public final byte selector;

    public CreationsFieldAccessor(byte b) {
        this.selector = b;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch casts obj first, so an argument of the wrong type throws
        // ClassCastException. The getClass() calls throw NullPointerException when obj is null,
        // before any field is read.
        switch (this.selector) {
            // Selectors 0, 1 and 4 only check the argument's type and that it is non-null, then
            // return Unit without reading anything.
            case 0:
                ((CreationView) obj).getClass();
                return Unit.INSTANCE;
            case 1:
                ((CreationView) obj).getClass();
                return Unit.INSTANCE;
            case 2:
                CreationVideoDetailFragmentViewModel.UiState uiState = (CreationVideoDetailFragmentViewModel.UiState) obj;
                uiState.getClass();
                return uiState.isLoading;
            case 3:
                CreationVideoDetailFragmentViewModel.UiState uiState2 = (CreationVideoDetailFragmentViewModel.UiState) obj;
                uiState2.getClass();
                return uiState2.items;
            case 4:
                ((DetailBadge) obj).getClass();
                return Unit.INSTANCE;
            case 5:
                CreationVideoDetailFragmentViewModel.UiState uiState3 = (CreationVideoDetailFragmentViewModel.UiState) obj;
                uiState3.getClass();
                return uiState3.error;
            case 6:
                CreationVideoDetailFragmentViewModel.UiState uiState4 = (CreationVideoDetailFragmentViewModel.UiState) obj;
                uiState4.getClass();
                return uiState4.showDeleteDialog;
            case 7:
                CreationVideoDetailFragmentViewModel.UiState uiState5 = (CreationVideoDetailFragmentViewModel.UiState) obj;
                uiState5.getClass();
                return uiState5.showShareDialog;
            case 8:
                CreationVideoDetailFragmentViewModel.UiState uiState6 = (CreationVideoDetailFragmentViewModel.UiState) obj;
                uiState6.getClass();
                return uiState6.hasMore;
            case 9:
                CreationVideoDetailFragmentViewModel.UiState uiState7 = (CreationVideoDetailFragmentViewModel.UiState) obj;
                uiState7.getClass();
                return uiState7.audioReferences;
            case 10:
                CreationVideoDetailFragmentViewModel.UiState uiState8 = (CreationVideoDetailFragmentViewModel.UiState) obj;
                uiState8.getClass();
                return uiState8.creation;
            case 11:
                CreationVideoDetailFragmentViewModel.UiState uiState9 = (CreationVideoDetailFragmentViewModel.UiState) obj;
                uiState9.getClass();
                return uiState9.prompt;
            case 12:
                CreationVideoDetailFragmentViewModel.UiState uiState10 = (CreationVideoDetailFragmentViewModel.UiState) obj;
                uiState10.getClass();
                // Returns three fields as one Triple in the fixed order pendingDelete,
                // isRefreshing, isEmpty, and callers that unpack it must keep that order.
                return new Triple(uiState10.pendingDelete, uiState10.isRefreshing, uiState10.isEmpty);
            case 13:
                // Deletes every row of creations, since the statement has no WHERE clause. It is
                // stepped once and closed in finally, so it is released even when step throws.
                Statement prepare = ((SqliteConnection) obj).prepare("DELETE FROM creations");
                try {
                    prepare.step();
                    return Unit.INSTANCE;
                } finally {
                    prepare.close();
                }
            case 14:
                CreationListViewModel.UiState uiState11 = (CreationListViewModel.UiState) obj;
                uiState11.getClass();
                return uiState11.items;
            case 15:
                CreationListViewModel.UiState uiState12 = (CreationListViewModel.UiState) obj;
                uiState12.getClass();
                return uiState12.isLoading;
            case 16:
                CreatorDetailFragmentViewModel.CreatorDetailUiState creatorDetailUiState = (CreatorDetailFragmentViewModel.CreatorDetailUiState) obj;
                creatorDetailUiState.getClass();
                return creatorDetailUiState.content;
            case 17:
                StyleListViewModel.UiState uiState13 = (StyleListViewModel.UiState) obj;
                uiState13.getClass();
                return uiState13.showEmpty;
            case 18:
                // A side-effect branch: it resets the given node through PaintableNodeUtils and
                // returns Unit instead of a field.
                PaintableNodeUtils.reset((CorePaintableNode) obj);
                return Unit.INSTANCE;
            case 19:
                PremiumStatusViewModel.UiState uiState14 = (PremiumStatusViewModel.UiState) obj;
                uiState14.getClass();
                return uiState14.showLoading;
            case 20:
                PremiumStatusViewModel.UiState uiState15 = (PremiumStatusViewModel.UiState) obj;
                uiState15.getClass();
                return uiState15.limitReached;
            case 21:
                PremiumStatusViewModel.UiState uiState16 = (PremiumStatusViewModel.UiState) obj;
                uiState16.getClass();
                return uiState16.dismiss;
            case 22:
                // Selectors 22 to 27 each return one field of a download state, in this order:
                // total bytes, downloaded bytes, speed, file name, URL and status.
                DownloadingViewModel.DownloadState downloadState = (DownloadingViewModel.DownloadState) obj;
                downloadState.getClass();
                return downloadState.totalBytes;
            case 23:
                DownloadingViewModel.DownloadState downloadState2 = (DownloadingViewModel.DownloadState) obj;
                downloadState2.getClass();
                return downloadState2.downloadedBytes;
            case 24:
                DownloadingViewModel.DownloadState downloadState3 = (DownloadingViewModel.DownloadState) obj;
                downloadState3.getClass();
                return downloadState3.speed;
            case 25:
                DownloadingViewModel.DownloadState downloadState4 = (DownloadingViewModel.DownloadState) obj;
                downloadState4.getClass();
                return downloadState4.fileName;
            case 26:
                DownloadingViewModel.DownloadState downloadState5 = (DownloadingViewModel.DownloadState) obj;
                downloadState5.getClass();
                return downloadState5.url;
            case 27:
                DownloadingViewModel.DownloadState downloadState6 = (DownloadingViewModel.DownloadState) obj;
                downloadState6.getClass();
                return downloadState6.status;
            case 28:
                FilterViewModel.FilterState filterState = (FilterViewModel.FilterState) obj;
                filterState.getClass();
                return filterState.selected;
            // Handles selector 29 and every byte outside 0–28. A wrong selector therefore lands
            // here and fails with ClassCastException unless obj is an EditChatViewModel state.
            default:
                EditChatViewModel.UiState uiState17 = (EditChatViewModel.UiState) obj;
                uiState17.getClass();
                return uiState17.okButtonAvailable;
        }
    }
}
