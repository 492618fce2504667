/*
 * Opens one of two popup menus on the search screen when invoked as a Kotlin Function0. The kind
 * byte picks the menu: 0 shows a query menu anchored on the binding's root view, and any other
 * value shows an AI filter menu anchored on its context. Both read the current search parameters
 * from the view model's UI state and always return Unit.
 */
package unnamed;

import android.widget.TextView;

import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchActivityLambda implements Function0 {

   /**
    * Chooses which branch invoke runs, and any value other than 0 falls to the filter menu.
    */
   public final byte switching_field;
   public final SearchActivity activity;
   public final ContentViewBinding binding;

   public SearchActivityLambda(SearchActivity searchActivity, ContentViewBinding contentViewBinding, byte kind) {
      this.switching_field = kind;
      this.activity = searchActivity;
      this.binding = contentViewBinding;
   }

   @Override
   public final Object invoke() {

      var kind = this.switching_field;
      var contentViewBinding = this.binding;
      var searchActivity = this.activity;

      switch (kind) {
         case 0: {

            int id = SearchActivity.DEFAULT_VIEW_ID;

            var searchView = (TextView)contentViewBinding.rootView;
            // Takes the current state value at the moment of the call, so the menu shows the query
            // as it stands when it opens.
            var state = searchActivity.getViewModel().uiState.flow.getValue();
            var query = ((SearchParams)state).params.query;
            // The callback gets the activity and kind 5 so it can handle the chosen query item.
            var listener = new QueryMenuCallback(searchActivity, (byte) 5);

            new QueryMenuHelper(searchActivity, searchView, query, listener).popup.show();

            return Unit.INSTANCE;
         }

         default: {

            int id = SearchActivity.DEFAULT_VIEW_ID;

            // This branch anchors on the binding's context field cast to TextView rather than on
            // rootView.
            var textView = (TextView) contentViewBinding.context;
            var state1 = searchActivity.getViewModel().uiState.flow.getValue();
            // The filter menu starts from the url held in the current search params.
            var urlFilter = ((SearchParams)state1).params.url;
            var listener1 = new FilterMenuCallback(searchActivity, (byte) 5);

            new AiFilterMenuHelper(searchActivity, textView, urlFilter, listener1).popup.show();

            return Unit.INSTANCE;
         }
      }
   }
}
