/*
 * A second byte-selected Function1 that, apart from one branch, works the same way. invoke casts
 * its argument to the type the chosen selector expects and returns one field of a screen's UI
 * state, or a small value derived from it. The exception is selector 7, which empties the user
 * collections table and returns the Integer that ArgumentChecks3.countChanges gives for that
 * connection. Instances hold only the selector and never change after construction.
 */
package unnamed;

import com.daltarel.freepik.features.community.presentation.ui.creationdetail.CommunityCreationDetailActivity;
import com.daltarel.freepik.features.community.presentation.ui.creationdetail.CommunityCreationDetailActivityViewModel;
import kotlin.jvm.functions.Function1;

public final class FieldAccessor5 implements Function1 {

    /**
     * Fixed at construction. Values 0 to 28 have their own cases, and every other byte falls to
     * the StylesViewModel default.
     */
    public final byte selector;

    public FieldAccessor5(byte b) {
        this.selector = b;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch's cast throws ClassCastException on a mismatched argument, and its
        // getClass() call throws NullPointerException on null before any field is read.
        switch (this.selector) {
            case 0:
                CollectViewModel.UiState uiState = (CollectViewModel.UiState) obj;
                uiState.getClass();
                return uiState.paginationListenerActive;
            case 1:
                CollectViewModel.UiState uiState2 = (CollectViewModel.UiState) obj;
                uiState2.getClass();
                return uiState2.error;
            case 2:
                CollectionDetailViewModel.UiState uiState3 = (CollectionDetailViewModel.UiState) obj;
                uiState3.getClass();
                return uiState3.showSkeleton;
            case 3:
                CollectionDetailViewModel.UiState uiState4 = (CollectionDetailViewModel.UiState) obj;
                uiState4.getClass();
                return uiState4.messageToUser;
            case 4:
                CollectionDetailViewModel.UiState uiState5 = (CollectionDetailViewModel.UiState) obj;
                uiState5.getClass();
                return uiState5.paginationListenerActive;
            case 5:
                CollectionDetailViewModel.UiState uiState6 = (CollectionDetailViewModel.UiState) obj;
                uiState6.getClass();
                return uiState6.own;
            case 6:
                CollectionDetailViewModel.UiState uiState7 = (CollectionDetailViewModel.UiState) obj;
                uiState7.getClass();
                return uiState7.collectionToShare;
            case 7:
                SqliteConnection connection = (SqliteConnection) obj;
                // Deletes every row of user_collections_table, with no WHERE clause. The statement
                // is closed in finally, so it is released even if step or the count throws.
                Statement prepare = connection.prepare("DELETE FROM user_collections_table");
                try {
                    prepare.step();
                    // The count is taken after step has run the delete and before finally closes
                    // the statement.
                    return Integer.valueOf(ArgumentChecks3.countChanges(connection));
                } finally {
                    prepare.close();
                }
            case 8:
                ListViewModel.UiState uiState8 = (ListViewModel.UiState) obj;
                uiState8.getClass();
                return uiState8.paginationListenerActive;
            case 9:
                ListViewModel.UiState uiState9 = (ListViewModel.UiState) obj;
                uiState9.getClass();
                return uiState9.showSkeleton;
            case 10:
                ListViewModel.UiState uiState10 = (ListViewModel.UiState) obj;
                uiState10.getClass();
                return uiState10.error;
            case 11:
                ListViewModel.UiState uiState11 = (ListViewModel.UiState) obj;
                uiState11.getClass();
                return uiState11.items;
            case 12:
                ColorPaletteViewModel.UiState uiState12 = (ColorPaletteViewModel.UiState) obj;
                uiState12.getClass();
                // Builds a pair from a selection flag and the limit. For example, a null
                // selectedId with maxSelection 3 gives Pair2(0, 3), and any non-null selectedId
                // gives 1 as the first value.
                return new Pair2(Integer.valueOf(uiState12.selectedId != null ? 1 : 0), uiState12.maxSelection);
            case 13:
                int i2 = CommunityCreationDetailActivity.ZERO;
                CommunityCreationDetailActivityViewModel.UiState uiState13 = (CommunityCreationDetailActivityViewModel.UiState) obj;
                uiState13.getClass();
                return uiState13.error;
            case 14:
                // Selectors 14 to 21 each read one value of the image detail state: the
                // video-generator and app-detail navigation fields, the share and use-image flags,
                // the recreate config, the prompt, the empty view and the deleted flag.
                ImageDetailViewModel.UiState uiState14 = (ImageDetailViewModel.UiState) obj;
                uiState14.getClass();
                return uiState14.openVideoGenerator;
            case 15:
                ImageDetailViewModel.UiState uiState15 = (ImageDetailViewModel.UiState) obj;
                uiState15.getClass();
                return uiState15.showUseImageTo;
            case 16:
                ImageDetailViewModel.UiState uiState16 = (ImageDetailViewModel.UiState) obj;
                uiState16.getClass();
                return uiState16.recreateConfig;
            case 17:
                ImageDetailViewModel.UiState uiState17 = (ImageDetailViewModel.UiState) obj;
                uiState17.getClass();
                return uiState17.navigateToAppDetail;
            case 18:
                ImageDetailViewModel.UiState uiState18 = (ImageDetailViewModel.UiState) obj;
                uiState18.getClass();
                return uiState18.showShareDialog;
            case 19:
                ImageDetailViewModel.UiState uiState19 = (ImageDetailViewModel.UiState) obj;
                uiState19.getClass();
                return uiState19.prompt;
            case 20:
                ImageDetailViewModel.UiState uiState20 = (ImageDetailViewModel.UiState) obj;
                uiState20.getClass();
                return uiState20.emptyView;
            case 21:
                ImageDetailViewModel.UiState uiState21 = (ImageDetailViewModel.UiState) obj;
                uiState21.getClass();
                return uiState21.isDeleted;
            case 22:
                CreationDetailViewModel.UiState uiState22 = (CreationDetailViewModel.UiState) obj;
                uiState22.getClass();
                return uiState22.isLoading;
            case 23:
                CreationDetailViewModel.UiState uiState23 = (CreationDetailViewModel.UiState) obj;
                uiState23.getClass();
                return uiState23.prompt;
            case 24:
                CreationDetailViewModel.UiState uiState24 = (CreationDetailViewModel.UiState) obj;
                uiState24.getClass();
                return uiState24.videoTime;
            case 25:
                CommunityCreationsFragmentViewModel.UiState uiState25 = (CommunityCreationsFragmentViewModel.UiState) obj;
                uiState25.getClass();
                return uiState25.items;
            case 26:
                CommunityCreationsFragmentViewModel.UiState uiState26 = (CommunityCreationsFragmentViewModel.UiState) obj;
                uiState26.getClass();
                return uiState26.id;
            case 27:
                CollectionListViewModel.UiState uiState27 = (CollectionListViewModel.UiState) obj;
                uiState27.getClass();
                return uiState27.items;
            case 28:
                CollectionListViewModel.UiState uiState28 = (CollectionListViewModel.UiState) obj;
                uiState28.getClass();
                return uiState28.query;
            // Handles selector 29 and every byte outside 0–28, so a wrong selector fails here with
            // ClassCastException unless obj is a StylesViewModel state.
            default:
                StylesViewModel.UiState uiState29 = (StylesViewModel.UiState) obj;
                uiState29.getClass();
                return uiState29.showSkeleton;
        }
    }
}
