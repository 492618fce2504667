/*
 * Pairs a key function with composable pager-page content, forming one interval entry for lazy
 * layout interval content.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

@OptIn(ExperimentalFoundationApi::class)
class KeyedContentItem(
        override val key: (Int) -> Any,
        val content: @Composable PagerScope.(Int) -> Unit
) : LazyLayoutIntervalContent.Interval
