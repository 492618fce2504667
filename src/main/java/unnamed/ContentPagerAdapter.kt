/*
 * Feeds a ViewPager2 with one fragment page per InputRequest in items. The fragment class is
 * chosen by the request's subtype, and its input id or ids are passed as arguments. Item ids come
 * from contentKey, and containsItem checks that same key against the current list, so
 * FragmentStateAdapter can keep or drop saved fragments when items is replaced.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import androidx.viewpager2.adapter.FragmentStateAdapter

class ContentPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Must be assigned before the pager asks for a count or a position, or Kotlin throws
     * UninitializedPropertyAccessException; replacing it changes which ids containsItem accepts.
     */
    lateinit var items: List<InputRequest>

    // Stable id built from the item kind and its input ids.
    fun contentKey(vu: InputRequest): Long {
        val kind = when(vu) {
            is InputRequest.ImagePickerInput      -> "img"
            is InputRequest.MultiImagePickerInput -> "multi-img"
            is InputRequest.MultiTextPickerInput  -> "multi-txt"
            is InputRequest.VoicePickerInput      -> "voice"
            is InputRequest.TextInputsInput       -> "txt"
            is InputRequest.ListTextInputsInput   -> "lst"
            is InputRequest.ParametersInput       -> "param"
            is InputRequest.PlaceholderInput      -> "ph"
        }
        // For example, a text request with ids a and b hashes the string "txt:a,b". The 32-bit
        // String hash is only widened to Long, so two different keys can still share an id.
        return "$kind:${vu.inputIds.joinToString(",")}".hashCode().toLong()
    }

    override fun getItemId(position: Int): Long {
        return contentKey(items[position])
    }

    override fun containsItem(itemId: Long): Boolean {
        // Recomputes every item's key on each call, so its cost grows with items.size.
        return items.any() { contentKey(it) == itemId }
    }

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        val vu = items[position]
        // Single-id kinds get arg_input_id, and multi-id kinds copy their ids into an ArrayList
        // under arg_input_ids; PlaceholderInput gets a SupplementaryBase with no arguments.
        return when(vu) {
            is InputRequest.ImagePickerInput ->
                ViewerFragment().apply { arguments = bundleOf("arg_input_id" to vu.inputId) }
            is InputRequest.MultiImagePickerInput ->
                FormMultiImagePickerPageFragment().apply { arguments = bundleOf("arg_input_id" to vu.inputId) }
            is InputRequest.MultiTextPickerInput ->
                FormMultiTextPickerFragment().apply { arguments = bundleOf("arg_input_id" to vu.inputId) }
            is InputRequest.VoicePickerInput ->
                VoicePickerPageFragment().apply { arguments = bundleOf("arg_input_id" to vu.inputId) }
            is InputRequest.TextInputsInput ->
                FormFieldsFragment().apply { arguments = bundleOf("arg_input_ids" to ArrayList(vu.inputIds)) }
            is InputRequest.ListTextInputsInput ->
                FormFieldsFragment().apply { arguments = bundleOf("arg_input_ids" to ArrayList(vu.inputIds)) }
            is InputRequest.ParametersInput ->
                SelectionFragment().apply { arguments = bundleOf("arg_input_ids" to ArrayList(vu.inputIds)) }
            is InputRequest.PlaceholderInput -> SupplementaryBase()
        }
    }
}
