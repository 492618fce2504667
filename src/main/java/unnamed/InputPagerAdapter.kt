/*
 * Supplies pager pages built from a list of input items, choosing one fragment class per item kind
 * and passing the item's input id or ids as arguments. Page identity is a hash derived from the
 * item's kind and its input ids. getItemId and containsItem both use that hash, so an id the pager
 * remembers can be matched against the current items. The items list must be assigned before the
 * pager asks for a count, an id or a fragment.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

class InputPagerAdapter(fragment: Fragment) : BaseFragmentAdapter(fragment) {
    /**
     * Reading this before it is assigned throws, so it must be set before the adapter is attached
     * or queried.
     */
    lateinit var items: List<InputItem>

    companion object {
        @JvmStatic
        fun computeItemId(item: InputItem): Long {
            return (when (item) {
                is InputItem.Image -> "img"
                is InputItem.MultiImage -> "multi-img"
                is InputItem.MultiText -> "multi-txt"
                is InputItem.Voice -> "voice"
                is InputItem.Text -> "txt"
                is InputItem.ListInput -> "lst"
                is InputItem.Params -> "param"
                is InputItem.Placeholder -> "ph"
                else -> throw NoWhenBranchMatchedException()
            } + ":" + item.inputIds().joinToString(",")).hashCode().toLong()
        }
    }

    /**
     * Scans every current item and recomputes its id, so this is linear in the item count and true
     * only if some item now produces the given id.
     */
    override fun containsItem(l: Long): Boolean {
        return items.any { computeItemId(it) == l }
    }

    /**
     * Image, MultiImage, MultiText and Voice pass one id under arg_input_id. Text, ListInput and
     * Params pass a list under arg_input_ids.
     */
    override fun createFragment(position: Int): Fragment {
        val item = items[position]
        if (item is InputItem.Image) {
            val fragment: Fragment = ClickFragment()
            fragment.setArguments(bundleOf("arg_input_id" to item.id))
            return fragment
        } else if (item is InputItem.MultiImage) {
            val fragment: Fragment = ImageListFragment()
            fragment.setArguments(bundleOf("arg_input_id" to item.id))
            return fragment
        } else if (item is InputItem.MultiText) {
            val fragment: Fragment = GridFragment()
            fragment.setArguments(bundleOf("arg_input_id" to item.id))
            return fragment
        } else if (item is InputItem.Voice) {
            val fragment: Fragment = ParentFragmentHost()
            fragment.setArguments(bundleOf("arg_input_id" to item.id))
            return fragment
        } else if (item is InputItem.Text) {
            val fragment: Fragment = ArgsFragment()
            // The ids are copied into an ArrayList so the bundle receives a concrete list type.
            fragment.setArguments(bundleOf("arg_input_ids" to ArrayList(item.ids)))
            return fragment
        } else if (item is InputItem.ListInput) {
            val fragment: Fragment = ArgsFragment()
            fragment.setArguments(bundleOf("arg_input_ids" to ArrayList(item.ids)))
            return fragment
        } else if (item is InputItem.Params) {
            val fragment: Fragment = FormFragment()
            fragment.setArguments(bundleOf("arg_input_ids" to ArrayList(item.ids)))
            return fragment
        } else if (item is InputItem.Placeholder) {
            // The placeholder page gets no arguments.
            return PlaceholderFragment()
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Uses the same derivation as containsItem, so the id reported for a position matches what
     * containsItem looks for.
     */
    override fun getItemId(position: Int): Long {
        return InputPagerAdapter.computeItemId(items[position])
    }
}
