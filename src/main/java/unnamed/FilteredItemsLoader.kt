package unnamed

import kotlin.random.Random

class FilteredItemsLoader(private val repository: Brush, private val flagSource: SuspendSource) {
    /**
     * The flag is read before fetching. Success holds one random eligible entry, or null when data
     * is null or nothing qualifies.
     */
    suspend operator fun invoke() = flagSource().let { enabled ->
        when (val result = repository.fetchItems()) {
            is Outcome.Success -> Outcome.Success(
                // visibility 0 is always eligible, 1 only when the flag is enabled
                (result.data as List<VisibilityEntry>?)
                    ?.filter { it.visibility == 1 && enabled || it.visibility == 0 }
                    ?.let { it.randomOrNull(Random.Default) }
            )
            is Outcome.Failure -> result
        }
    }
}
