/*
 * Holds the search screen's state as LiveData for the query, suggestions and results, and writes
 * queries to a history repository. sanitizeQuery is static so the activity can clean text before
 * storing it in query.
 */
package com.daltarel.freepik.features.searcher.presentation.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dependencies.SearcherDependencies
import unnamed.SearchHistoryRepository as HistoryRepository
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.regex.Pattern
import javax.inject.Inject

@HiltViewModel
class SearcherActivityViewModel @Inject constructor(
    dependencies: SearcherDependencies,
    val historyRepository: HistoryRepository
): ViewModel() {

    companion object {
        /**
         * Trims first, then removes every run of the listed punctuation. Example: "cat ." trims to
         * "cat ." and becomes "cat ", which keeps the inner space.
         */
        fun sanitizeQuery(query: String): String {
            val pattern = Pattern.compile("[-\\[\\]^/,'*:.!><~@#$%+=?|\"\\\\()]+")
            return pattern.matcher(query.trim()).replaceAll("")
        }
    }

    val query: MutableLiveData<String> = MutableLiveData()
    val suggestions: MutableLiveData<String> = MutableLiveData()
    val searchResults: MutableLiveData<String> = MutableLiveData()

    fun saveQueryInHistory(query: String) {
        // The save runs in viewModelScope and is cancelled if the view model is cleared before it
        // finishes.
        viewModelScope.launch {
            historyRepository.save(query)
        }
    }
}
