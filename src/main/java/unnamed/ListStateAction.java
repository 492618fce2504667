/*
 * Callback bound to a VideoSearchResultsFragment and chosen by opcode. Opcode 0 puts the given
 * search parameters into the list session state from searchViewModel, sets the search mode to 1
 * and starts a search with true. Any other opcode hands a non-null asset list to the fragment's
 * adapter, together with an ActionRunnable2 of opcode 25. Both paths return Unit.INSTANCE.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;

public final class ListStateAction implements g55 {
    public final byte opcode;
    public final VideoSearchResultsFragment presenter;

    public ListStateAction(VideoSearchResultsFragment videoSearchResultsFragment, byte b) {
        this.opcode = b;
        this.presenter = videoSearchResultsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.opcode;
        VideoSearchResultsFragment videoSearchResultsFragment = this.presenter;
        switch (b) {
            case 0:
                SearchParams searchParams = (SearchParams) obj;
                // A null SearchParams throws NullPointerException before the session state is
                // touched.
                searchParams.getClass();
                ListSessionState value = (ListSessionState) videoSearchResultsFragment.searchViewModel.getValue();
                // Parameters and mode are set before search is called, so the search reads the new
                // values.
                value.searchParams = searchParams;
                value.searchMode = 1;
                value.search(true);
                break;
            default:
                List assets = (List) obj;
                // A null list is skipped, so the adapter keeps whatever it currently holds.
                if (assets != null) {
                    videoSearchResultsFragment.adapter.submitList(assets, new ActionRunnable2(videoSearchResultsFragment, (byte) 25));
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
