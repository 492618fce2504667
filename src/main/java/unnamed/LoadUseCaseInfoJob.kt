/*
 * Loads a use case by id through the view model's resolver and publishes the outcome into uiState.
 * On success it stores the resolved form pages and copies the view's image metadata into the first
 * image field of the first page that has one. It then sets pagesCount, hasMore and pagesSnapshot
 * on the view model before the final uiState copy reads them. On failure it only clears loading
 * and sets a message from errorUtils.
 */
package unnamed

internal suspend fun FormUseCaseViewModel.loadFormUseCaseInfo(useCaseId: String) {
    // Loading is set and any old message is cleared before the suspending resolve, so progress
    // shows for the whole call.
    uiState.value = uiState.value.copy(isLoading = true, message = null)

    when (val result = resolver.resolveText(useCaseId)) {
        is Result.Success<FormUseCaseInfo> -> {
            val resolved = result.value

            // A null form becomes an empty list, which gives zero pages.
            val freshPages = resolved.form ?: emptyList()

            formPages = freshPages

            // This runs only when the view has image metadata; otherwise formPages stays the
            // resolved list.
            useCaseView?.imageMetadata?.let { imageMetadata ->
                val imagePageIndex = freshPages.indexOfFirst { page ->
                    page.fields.any { it.type == "image" }
                }

                if (imagePageIndex >= 0) {
                    val oldPage = freshPages[imagePageIndex]
                    val mutableFields = oldPage.fields.toMutableList()

                    // Only the first image field on that page gets the metadata, and any other
                    // image fields keep their values.
                    val fieldIndex = mutableFields.indexOfFirst { it.type == "image" }
                    if (fieldIndex >= 0) {
                        val oldField = mutableFields[fieldIndex]
                        mutableFields[fieldIndex] = oldField.copy(
                            value = oldField.value.copy(imageMetadata = imageMetadata)
                        )

                        val newPage = oldPage.copyWithFields(mutableFields)
                        val srcIndex = freshPages.indexOf(oldPage)
                        if (srcIndex >= 0) {
                            // The page is replaced in a copy, so freshPages itself is left
                            // unchanged.
                            val newList = freshPages.toMutableList()
                            newList[srcIndex] = newPage
                            formPages = newList
                        }
                    }
                }
            }

            pagesCount = formPages.size

            // The first page counts as extra when it has no fields or its first field has an empty
            // type.
            val hasMoreSnapshot =
                formPages.isNotEmpty() && (formPages[0].fields.isEmpty() || formPages[0].fields.first().type.isEmpty())
            hasMore = hasMoreSnapshot

            // For example, 4 pages with such a first page give 3 visible pages, while 4 ordinary
            // pages give 4.
            pagesSnapshot = if (hasMoreSnapshot) pagesCount - 1 else pagesCount

            // isLastPage is true only for exactly one page; with zero pages it is false.
            uiState.value = uiState.value.copy(
                isLoading = false,
                currentPage = 0,
                totalPages = pagesCount,
                visiblePages = pagesSnapshot,
                pages = formPages,
                progress = FormUseCaseViewModel.progressFor(0, pagesCount),
                hasError = false,
                isLastPage = pagesCount == 1,
                hasMoreFlag = hasMore,
                credits = resolved.credits
            )
        }

        is Result.Failure -> {
            val error = result.error

            // On failure the earlier pages and counts stay in uiState; only loading and message
            // change.
            uiState.value = uiState.value.copy(
                isLoading = false,
                message = errorUtils.message(error)
            )
        }
    }
}
