/*
 * Fetches use-case info for an id, saves it as the wallet selection and returns it. A failure is
 * passed on without saving anything.
 */
package unnamed

class StyleResolver(
    private val source: UseCaseInfoSource,
    private val mapper: WalletRepository,
) {
    suspend fun resolveStyle(useCaseId: String?): ResultWrapper<UserWalletConfiguration> {
        // A null useCaseId falls back to DEFAULT_USE_CASE_ID.
        val id = useCaseId ?: DEFAULT_USE_CASE_ID

        return when (val result = source.fetchFormUseCaseInfo(id)) {
            is ResultWrapper.Failure -> ResultWrapper.Failure(result.error)

            is ResultWrapper.Success -> {
                val dto = result.value

                // The save happens before Success is returned, so a caller only sees success once
                // the selection has been stored.
                mapper.saveSelection(dto)

                ResultWrapper.Success(dto)
            }
        }
    }

    companion object {
        private const val DEFAULT_USE_CASE_ID = ""
    }
}
