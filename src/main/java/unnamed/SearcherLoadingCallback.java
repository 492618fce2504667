/*
 * Serves two callbacks of the search suggestion screen, chosen by kind. Kind 0 ignores its
 * argument and starts a retry task for the fragment's view model, and any other kind shows or
 * hides the fragment's progress bar from a Boolean argument. Both return the shared unit result.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.daltarel.freepik.features.searcher.presentation.ui.SearchSuggestionFragment;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchSuggestionViewModel;

public final class SearcherLoadingCallback implements Mapper {
    public final byte kind;
    public final SearchSuggestionFragment fragment;

    public SearcherLoadingCallback(SearchSuggestionFragment searchSuggestionFragment, byte kind) {
        this.kind = kind;
        this.fragment = searchSuggestionFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        SearchSuggestionFragment searchSuggestionFragment = this.fragment;
        switch (kind) {
            // The retry task is launched in the view model's scope with BackgroundDispatcher, and
            // invoke returns without waiting for it.
            case 0:
                {
                    SearchSuggestionViewModel viewModel = searchSuggestionFragment.getViewModel();
                    LaunchScope scope = ViewModelScopes.of(viewModel);
                    CoroutineDispatcherRef dispatcher = DispatcherHolder.instance;
                    CoroutineLauncher.launch(scope, BackgroundDispatcher.INSTANCE, null, new SearchRetryTask(viewModel, null), 2);
                    return UnitResult.INSTANCE;
                }
            default:
                {
                    // Unboxing throws NullPointerException for a null argument, so this branch
                    // needs a non-null Boolean.
                    boolean visible = (Boolean) obj;
                    SearchSuggestionBinding binding = searchSuggestionFragment.binding;
                    // Hiding uses GONE, so the bar also gives up its layout space.
                    if (visible) {
                        ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
                    } else {
                        ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
                    }
                    return UnitResult.INSTANCE;
                }
        }
    }
}
