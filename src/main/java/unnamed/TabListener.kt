/*
 * Colors the custom views of TabLayout tabs for selected and unselected states. The four colors
 * are read from resources once at construction. updateTabColors animates text, icon and background
 * over 400 ms from the opposite state's color. applySelectedTab and applyUnselectedTab set the
 * final colors at once. Every method quietly does nothing for a tab whose custom view lacks the
 * expected child views.
 */
package unnamed

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import android.widget.TextView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.views.RoundedCornerLayout
import com.google.android.material.tabs.TabLayout

class TabListener(context: Context) {

    val activeLabelColor = context.getColor(R.color.mc_new_active_state_label)
    val defaultLabelColor = context.getColor(R.color.mc_default_state_label)
    val activeBgColor = context.getColor(R.color.mc_new_active_state_bg)
    val defaultBgColor = context.getColor(R.color.mc_default_state_bg)

    private val defaultBackground = ColorDrawable(defaultBgColor)

    /**
     * Starts three independent animators that run together; calling it again while they run starts
     * new ones alongside the old.
     */
    fun updateTabColors(tab: TabLayout.Tab, selected: Boolean) {
        animateTabTextColor(tab, selected)
        animateTabIconColor(tab, selected)
        animateBackground(tab, selected)
    }

    private fun animateTabTextColor(tab: TabLayout.Tab, selected: Boolean) {
        tab.customView?.findViewById<TextView>(R.id.titleTv)?.let { title ->
            val startColor = if (selected) defaultLabelColor else activeLabelColor
            val endColor = if (selected) activeLabelColor else defaultLabelColor

            ValueAnimator.ofArgb(startColor, endColor).apply {
                duration = 400L
                addUpdateListener { animator ->
                    title.setTextColor(animator.animatedValue as Int)
                }
                start()
            }
        }
    }

    private fun animateTabIconColor(tab: TabLayout.Tab, selected: Boolean) {
        tab.customView?.findViewById<ImageView>(R.id.iconIv)?.let { icon ->
            val startColor = if (selected) defaultLabelColor else activeLabelColor
            val endColor = if (selected) activeLabelColor else defaultLabelColor

            ValueAnimator.ofArgb(startColor, endColor).apply {
                duration = 400L
                addUpdateListener { animator ->
                    icon.setColorFilter(animator.animatedValue as Int, PorterDuff.Mode.SRC_IN)
                }
                start()
            }
        }
    }

    private fun animateBackground(tab: TabLayout.Tab, selected: Boolean) {
        tab.customView?.findViewById<RoundedCornerLayout>(R.id.tab)?.let { tabView ->
            when (val drawable = tabView.background) {
                is ColorDrawable -> {
                    val startColor = if (selected) defaultBgColor else activeBgColor
                    val endColor = if (selected) activeBgColor else defaultBgColor

                    ValueAnimator.ofArgb(startColor, endColor).apply {
                        duration = 400L
                        addUpdateListener { animator ->
                            drawable.color = animator.animatedValue as Int
                            tabView.invalidate()
                        }
                        start()
                    }
                }
                else -> {
                    tabView.background = ColorDrawable(
                        if (selected) activeBgColor else defaultBgColor
                    )
                }
            }
        }
    }

    fun scheduleTabSelection(tabLayout: TabLayout, position: Int) {
        // Posting defers the work until the TabLayout's queued layout work has run, so tabs added
        // just before exist by then.
        tabLayout.post {
            val tab = tabLayout.getTabAt(position)
            tab?.let {
                applySelectedTab(it)
                applyUnselectedTab(
                    tabLayout.getTabAt(if (position == 0) 2 else 0) ?: return@post
                )
            }
        }
    }

    fun applySelectedTab(tab: TabLayout.Tab) {
        // All four lookups finish before any view changes, so a missing view leaves the tab
        // untouched rather than half styled.
        val tabView = tab.customView ?: return
        val tabContainer = tabView.findViewById<RoundedCornerLayout>(R.id.tab) ?: return
        val titleView = tabView.findViewById<TextView>(R.id.titleTv) ?: return
        val iconView = tabView.findViewById<ImageView>(R.id.iconIv) ?: return

        // A fresh ColorDrawable makes later animateBackground calls take its animated branch.
        tabContainer.background = ColorDrawable(activeBgColor)
        titleView.setTextColor(activeLabelColor)
        iconView.setColorFilter(activeLabelColor, PorterDuff.Mode.SRC_IN)
    }

    fun applyUnselectedTab(tab: TabLayout.Tab) {
        val tabView = tab.customView ?: return
        val tabContainer = tabView.findViewById<RoundedCornerLayout>(R.id.tab) ?: return
        val titleView = tabView.findViewById<TextView>(R.id.titleTv) ?: return
        val iconView = tabView.findViewById<ImageView>(R.id.iconIv) ?: return

        tabContainer.background = ColorDrawable(defaultBgColor)
        titleView.setTextColor(defaultLabelColor)
        iconView.setColorFilter(defaultLabelColor, PorterDuff.Mode.SRC_IN)
    }
}
