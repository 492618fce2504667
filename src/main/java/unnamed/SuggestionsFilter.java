/*
 * Filters search suggestions for an owning suggestions adapter. performFiltering runs the
 * adapter's query for the typed text and wraps the resulting cursor, and publishResults swaps that
 * cursor into the adapter. The owner field must be set to a SearchSuggestionsAdapter before any of
 * these methods run.
 */
package unnamed;

import android.database.Cursor;
import android.view.View;
import android.widget.Filter;

public final class SuggestionsFilter extends Filter {
	public CursorAdapterOwner owner;

	@Override // android.widget.Filter
	public final CharSequence convertResultToString(Object obj) {
		SearchSuggestionsAdapter suggestionsAdapter = (SearchSuggestionsAdapter) this.owner;
		return suggestionsAdapter.convertToString((Cursor) obj);
	}

	@Override // android.widget.Filter
	public final Filter.FilterResults performFiltering(CharSequence charSequence) {
		Cursor runFilterQuery;
		SearchSuggestionsAdapter suggestionsAdapter = (SearchSuggestionsAdapter) this.owner;
		View view = suggestionsAdapter.anchorView;
		// A null constraint is queried as an empty string.
		String charSequence2 = charSequence == null ? "" : charSequence.toString();
		// The query runs only while the anchor view and its window are both visible; otherwise the
		// result is empty.
		if (view.getVisibility() == View.VISIBLE && view.getWindowVisibility() == 0) {
			try {
				runFilterQuery = suggestionsAdapter.runFilterQuery(suggestionsAdapter.filterArgument, charSequence2);
				if (runFilterQuery != null) {
					runFilterQuery.getCount();
				} else {
					runFilterQuery = null;
				}
			} catch (RuntimeException e) {
				io.sentry.android.core.d1.f("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
				runFilterQuery = null;
			}
		} else {
			runFilterQuery = null;
		}
		Filter.FilterResults filterResults = new Filter.FilterResults();
		if (runFilterQuery != null) {
			filterResults.count = runFilterQuery.getCount();
			filterResults.values = runFilterQuery;
		} else {
			filterResults.count = 0;
			filterResults.values = null;
		}
		return filterResults;
	}

	@Override // android.widget.Filter
	public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
		CursorAdapterOwner cursorAdapterOwner = this.owner;
		Cursor cursor = cursorAdapterOwner.cursor;
		Object obj = filterResults.values;
		// Null results and the cursor the adapter already holds are skipped, so the adapter keeps
		// its current cursor.
		if (obj == null || obj == cursor) {
			return;
		}
		((SearchSuggestionsAdapter) cursorAdapterOwner).changeCursor((Cursor) obj);
	}
}
