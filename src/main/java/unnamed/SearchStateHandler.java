/*
 * Callback for a video search results fragment. Its kind byte picks one of three behaviors:
 * opening a tapped video, switching the loading shimmer, and reporting a failure through the
 * searcher view model. Each branch returns Unit.
 */
package unnamed;

import android.view.View;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivity;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivityViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchStateHandler implements Function1 {

    /**
     * 0 opens an item, 1 handles the loading flag, and any other value handles an error.
     */
    public final byte kind;
    public final VideoSearchResultsFragment owner;

    public SearchStateHandler(VideoSearchResultsFragment videoSearchResultsFragment, byte kind) {
        this.kind = kind;
        this.owner = videoSearchResultsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The item must be non-null. The fragment's state must be set, or the branch
                // throws.
                VideoItem videoItem = (VideoItem) obj;
                videoItem.getClass();
                VideoSearchResultsFragment videoSearchResultsFragment = this.owner;
                ActivityContextHolder state = videoSearchResultsFragment.state;
                if (state == null) {
                    ObjectUtilsKt.throwUninitialized("state");
                    throw null;
                }
                // The item's items are turned into a list and passed with its id and the search
                // activity's class name. onItemOpened then runs after the open call.
                state.open(videoItem.id, ListUtils.toList(videoItem.items), SearchActivity.class.getName());
                videoSearchResultsFragment.onItemOpened();
                Unit result = Unit.INSTANCE;
                return result;
            case 1:
                // True delegates to showLoading. False stops the shimmer with c() and hides it,
                // and needs the binding to be non-null.
                if (((Boolean) obj).booleanValue()) {
                    this.owner.showLoading();
                    return Unit.INSTANCE;
                }
                VideoSearchResultsFragment videoSearchResultsFragment2 = this.owner;
                FragmentBinding binding = videoSearchResultsFragment2.binding;
                binding.getClass();
                ((ShimmerBinding) binding.content).shimmerView.c();
                VideoSearchResultsFragment videoSearchResultsFragment3 = this.owner;
                FragmentBinding binding2 = videoSearchResultsFragment3.binding;
                binding2.getClass();
                ((ShimmerBinding) binding2.content).shimmerView.setVisibility(View.GONE);
                return Unit.INSTANCE;
            default:
                // A null error does nothing. For any other error the generic unknown-error string
                // is shown, whatever the error holds.
                if (((ApiError) obj) != null) {
                    int defaultValue = SuggestionModel.Defaults.value;
                    SearchActivityViewModel searchActivityViewModel = (SearchActivityViewModel) this.owner.searcherViewModel.getValue();
                    String message = this.owner.getString(com.daltarel.freepik.R.string.failure_unknown_error);
                    message.getClass();
                    searchActivityViewModel.showMessage(message);
                }
                return Unit.INSTANCE;
        }
    }
}
