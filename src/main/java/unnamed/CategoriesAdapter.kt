package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Pages of the use-case categories screen: one category fragment per section in [items]. */
class CategoriesAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    var items: List<UseCaseCategorySection> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment =
        UseCaseCategoryFragment().apply { arguments = bundleOf("freepik:category" to items[position]) }
}
