package suggestions

import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The language the stock service answers in: the device's, as a two-letter code. */
class LocaleProvider {
    private val current = MutableStateFlow(Locale.getDefault().language)

    fun locale(): StateFlow<String> = current
}
