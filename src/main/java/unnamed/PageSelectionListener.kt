/*
 * Clears input focus on the host sheet's current page whenever the pager selects a page.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2

internal class PageSelectionListener(
    private val host: FormUseCaseBottomSheet
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        host.currentPageFragment()?.clearInputFocus()
    }
}
