/*
 * Handles search-result events for SearchResultsFragment, with the branch chosen by mode. Mode 0
 * opens the video detail for a selected item, mode 1 submits a new result list to the adapter, and
 * other modes react to an ApiError. Every path returns Unit.INSTANCE.
 */
package unnamed;

import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SearchActionHandler implements OneArgFunction {
   public final byte mode;
   public final SearchResultsFragment owner;

   public SearchActionHandler(SearchResultsFragment owner, byte mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final Object invoke(final Object p1) {
      switch (this.mode) {
         case 0: {
            final SearchItem searchItem = (SearchItem) p1;
            final SearchResultsFragment searchResultsFragment = this.owner;
            final ViewBindingHolder videoState = searchResultsFragment.videoState;
            if (videoState != null) {
               // Passes the item's id, its tags as a list and SearchActivity's class name. If
               // videoState was never set, throwUninitializedProperty throws instead.
               videoState.openVideoDetail(searchItem.id, CollectionUtils.toList(searchItem.tags), SearchActivity.class.getName());
               return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedProperty("videoState");
            throw null;
         }
         case 1: {
            final List<SearchItem> list = (List<SearchItem>) p1;
            if (list != null) {
               // A null list is skipped. A non-null list is submitted together with a
               // CallbackRunnable bound to the fragment.
               this.owner.adapter.submitList(list, new CallbackRunnable(this.owner, (byte)21));
               return Unit.INSTANCE;
            }
            break;
         }
         default: {
            final ApiError analysisResult = (ApiError) p1;
            final SearchResultsFragment searchResultsFragment2 = this.owner;
            if (analysisResult != null) {
               // A null error does nothing. A non-null error calls updateResults and then
               // clearResults, in that order.
               searchResultsFragment2.updateResults();
               searchResultsFragment2.clearResults();
               return Unit.INSTANCE;
            }
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
