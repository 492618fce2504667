package unnamed

import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(
	val owner: ImageModelsDialogFragment
) : TextWatcher {

	override fun beforeTextChanged(text: CharSequence?, start: Int, sizeRemoved: Int, sizeAdded: Int) = Unit

	override fun onTextChanged(text: CharSequence?, start: Int, sizeRemoved: Int, sizeAdded: Int) = Unit

	override fun afterTextChanged(editable: Editable?) {
		val handler = owner.handler
		val isEmpty = editable.isNullOrEmpty()

		owner.binding!!.clearSearchIv.setInvisibleIf(!isEmpty)

		// Any pending search is cancelled before a new one is posted, so only the last edit within
		// debounceDelayMs runs a search.
		val currentRunnable = owner.searchRunnable
		if (currentRunnable != null)
			handler.removeCallbacks(currentRunnable)

		owner.searchRunnable = Runnable {
			// A null Editable becomes an empty query, so the view model never receives null.
			owner.viewModel.handleAction(AiModeSelectorViewModel.AiModeSelectorAction.OnSearchQueryChanged(editable?.toString() ?: ""))
		}
		handler.postDelayed(owner.searchRunnable!!, owner.debounceDelayMs.toLong())
	}
}
