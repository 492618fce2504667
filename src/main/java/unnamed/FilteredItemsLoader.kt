package unnamed

import kotlin.random.Random

/**
 * Picks a random prompt template (the image generator's "surprise me" prompt). A template's premium
 * flag is its visibility: 0 is for everyone, 1 only for users whose plan [flagSource] reports.
 */
class FilteredItemsLoader(private val repository: TextToImageRepositoryImpl, private val flagSource: SuspendSource) {
    /**
     * The flag is read before fetching. Success holds one random eligible entry, or null when
     * nothing qualifies.
     */
    suspend operator fun invoke() = flagSource().let { enabled ->
        when (val result = repository.fetchStyles()) {
            is Result2.Success -> ResultWrapper.Success(
                // visibility 0 is always eligible, 1 only when the flag is enabled
                result.value
                    .filter { it.isPremium == 1 && enabled || it.isPremium == 0 }
                    .let { it.randomOrNull(Random.Default) }
            )
            is Result2.Failure -> ResultWrapper.Failure(result.error)
        }
    }
}
