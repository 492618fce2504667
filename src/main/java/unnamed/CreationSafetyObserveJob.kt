/*
 * On each emission of the item flow, picks the Event2 entries not yet safety-checked or exempt and
 * reduces each to its id and first non-blank name among name, fallbackName and defaultName.
 * Entries with no such name are dropped, and an empty batch starts no scan.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

object CreationSafetyObserveJob {

    suspend fun CoroutineScope.observe(items: Flow<List<Any>>, scanner: CreationSafetyScanner, surface: CreationSurface, update: ((List<Any>) -> List<Any>) -> Unit) = fke.o(items).collect { items ->
        items
            .filterIsInstance<Event2>()
            .filterNot { it.isSafetyChecked || isSafetyExempt(it) }
            // Scan the first non-blank name of each item
            .map { DownloadName(it.id, it.name.takeUnless(String::isBlank) ?: it.fallbackName.takeUnless(String?::isNullOrBlank) ?: it.defaultName.takeUnless(String::isBlank)) }
            .filter { !it.name.isNullOrBlank() }
            .takeIf(List<DownloadName>::isNotEmpty)
            ?.let {
                // Each emission launches its own coroutine, so scans of successive emissions can
                // overlap.
                launch {
                    scanner.scanItems(it, surface, update)
                }
            }
    }
}
