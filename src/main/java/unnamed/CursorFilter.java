/*
 * Filters search suggestions for an adapter. The Filter framework runs performFiltering on a
 * worker thread, which queries suggestions for the typed text, and runs publishResults on the UI
 * thread, which swaps the new cursor into the adapter. The adapter field must be set before
 * filtering starts and must be a SuggestionsListAdapter, because the methods cast it.
 */
package unnamed;

import android.database.Cursor;
import android.view.View;
import android.widget.Filter;

public final class CursorFilter extends Filter {
    public CursorListAdapter adapter;

    @Override // android.widget.Filter
    public final CharSequence convertResultToString(Object obj) {
        return ((SuggestionsListAdapter) this.adapter).convertToString((Cursor) obj);
    }

    @Override // android.widget.Filter
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        SuggestionsListAdapter suggestionsAdapter = (SuggestionsListAdapter) this.adapter;
        View searchView = suggestionsAdapter.mSearchView;
        // A null constraint becomes an empty query.
        String query = charSequence == null ? "" : charSequence.toString();
        Cursor cursor = null;
        // The query runs only while both the search view and its window are visible (window
        // visibility 0 is View.VISIBLE); otherwise the filter returns an empty result.
        if (searchView.getVisibility() == View.VISIBLE && searchView.getWindowVisibility() == 0) {
            try {
                Cursor queryResult = suggestionsAdapter.runQueryOnBackgroundThread(suggestionsAdapter.mSearchable, query);
                if (queryResult != null) {
                    // Calling getCount here, on the filtering thread, makes a database cursor run
                    // its query before the result is handed back.
                    queryResult.getCount();
                    cursor = queryResult;
                }
            } catch (RuntimeException e) {
                // A failing query is logged and treated as no results instead of being rethrown.
                io.sentry.android.core.c1.f("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
            }
        }
        Filter.FilterResults filterResults = new Filter.FilterResults();
        if (cursor != null) {
            filterResults.count = cursor.getCount();
            filterResults.values = cursor;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override // android.widget.Filter
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        Cursor cursor = this.adapter.mCursor;
        Object obj = filterResults.values;
        // A null result, or the cursor already shown, leaves the adapter unchanged, so an empty
        // result never clears the current suggestions.
        if (obj != null && obj != cursor) {
            ((SuggestionsListAdapter) this.adapter).changeCursor((Cursor) obj);
        }
    }
}
