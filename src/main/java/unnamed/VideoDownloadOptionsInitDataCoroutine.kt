/*
 * Sets whether premium URLs may be shown. It then loads options from modifiedUrls, or, if those
 * are null or empty, from mediaUrl in a new coroutine.
 */
package unnamed

private suspend fun VideoDownloadOptionsViewModel.initData() {
        localCanSeePremiumUrl = if (storedUserType == "freemium") true else {
            canSeePremiumUrlUseCase.shouldShowPremiumUrl()
        }

        if (!modifiedUrls.isNullOrEmpty())
            loadOptions(modifiedUrls)
        else
            viewModelScope.launch {
                loadOptionsCoroutine(mediaUrl)
            }
}
