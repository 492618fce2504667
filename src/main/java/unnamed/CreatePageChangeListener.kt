package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.daltarel.freepik.features.create.presentation.ui.CreateFragment

/** Hero pager callback of the create tab: plays the page settled on and restarts auto-scroll from it. */
class CreatePageChangeListener(private val fragment: CreateFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        if (!fragment.canUpdateUi()) return
        fragment.heroPlayer?.select(position)
        fragment.scheduleHeroAutoScroll()
    }
}
