package unnamed

import androidx.compose.foundation.pager.PagerState

// The held state is the editor's version pager (ContentSlotLambda's up8): its status is the current page.
class HasStatusPredicate(private val state: PagerState, private val expectedStatus: Int) : Function0<Boolean> {
    /**
     * Status is read on each call, not captured at construction.
     */
    override fun invoke(): Boolean = state.currentPage == expectedStatus
}
