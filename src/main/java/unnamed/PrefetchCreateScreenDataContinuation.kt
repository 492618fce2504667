package unnamed

import com.daltarel.freepik.features.login.presentation.ui.SessionActivityViewModel

/**
 * Waits for the first loaded state with a non-null value for the given locale.
 *
 * @param locale The current locale
 */
private suspend fun SessionActivityViewModel.prefetchCreateScreenData(locale: String) =
    featureFlags.forLocale(locale).awaitFirst { flags ->
        flags is DataState.Loaded && flags.value != null
    }
