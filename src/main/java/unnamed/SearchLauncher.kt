/*
 * Opens the photo search screen, with or without a cleaned query as the prompt.
 */
package unnamed

import android.content.Context
import javax.inject.Inject

class SearchLauncher @Inject constructor(
    @JvmField val context: Context,
    @JvmField val navigator: AppNavigator,
) {
    fun openSearch(query: String? = null) {
        navigator.openSearch(
            context = context,
            prompt = query?.trim()
                ?.replace(Regex("[-\\[\\]^/,'*:.!><~@#$%+=?|\"\\\\()]+"), " "),
                resourceType = IconType.Photo,
                orderBy = null,
        )
    }
}
