package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** One page per topic of a category; each page shows the topic's subcategories. */
class TopicsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /** The topics, in tab order; setting them rebuilds the pages. */
    var items: ArrayList<Topic> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = items.any { it.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment = CategoryTopicFragment().apply {
        arguments = bundleOf(
            "freepik:subcategories" to ArrayList(items[position].subcategories.filterIsInstance<SubcategoryItem>()),
        )
    }
}
