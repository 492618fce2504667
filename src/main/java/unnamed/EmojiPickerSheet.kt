/*
 * Shows a bottom-sheet emoji picker with paged categories and a keyword search grid, and returns
 * the chosen emoji to its caller through a fragment result. onViewCreated loads recent picks from
 * shared preferences, builds the page list, and wires the pager, the tabs and the search box. Both
 * the pager and the search grid send taps to onEmojiPicked, which saves recents, posts the result
 * and dismisses the sheet. The binding exists only between onCreateView and onDestroyView, so
 * methods that use it must run within that window.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.GridLayoutManager

import com.daltarel.freepik.R
import com.daltarel.freepik.databinding.FragmentEmojiPickerBinding
import com.google.android.material.tabs.TabLayoutMediator

class EmojiPickerSheet : BaseBottomSheetDialogFragment() {
    companion object {
        private const val PREFS = "comment_reaction_recents"
        private const val KEY_RECENTS = "recents"
        /**
         * Recents are stored as one string joined by this control character.
         */
        private const val DELIM = "\u0001"
        private const val MAX_RECENTS = 21
        /**
         * Callers read the picked emoji under RESULT_EMOJI in the bundle posted for RESULT_KEY.
         */
        private const val RESULT_EMOJI = "freepik:emoji"
        private const val RESULT_KEY = "freepik:emoji_picker_result"
    }

    private var binding: FragmentEmojiPickerBinding? = null
    internal lateinit var searchAdapter: EmojiPickerAdapter
    private var tabMediator: TabLayoutMediator? = null
    private var recentEmojis: List<String> = emptyList()
    /**
     * Index i here is both pager page i and tab i, and the tab icon lookup depends on that
     * alignment.
     */
    private var categories: List<PageSpec> = emptyList()

    private fun onEmojiPicked(emoji: String) {
        // Prepends, drops repeats keeping the first occurrence, then caps at 21. For
        // example, recents [a, b] plus c give [c, a, b].
        val recents = ListUtils.takeFirst(
            ListUtils.distinct(
                ListUtils.concat(listOf(emoji), recentEmojis)
            ),
            MAX_RECENTS
        )
        // This only persists the list; recentEmojis is not refreshed, so the new order appears the
        // next time the view is created.
        requireContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_RECENTS, recents.joinToString(DELIM))
            .apply()
        setFragmentResult(RESULT_KEY, bundleOf(Pair(RESULT_EMOJI, emoji)))
        dismiss()
    }

    /**
     * Search results and the category pager, with its tabs and divider, are never visible
     * together. binding!! throws if this is called after onDestroyView.
     */
    fun showSearchResults(show: Boolean) {
        val b = binding!!
        b.searchResults.visibility = if (show) View.VISIBLE else View.GONE
        b.emojiPager.visibility = if (!show) View.VISIBLE else View.GONE
        b.emojiTabLayout.visibility = if (!show) View.VISIBLE else View.GONE
        b.tabDivider.visibility = if (!show) View.VISIBLE else View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FragmentEmojiPickerBinding.inflate(inflater, container, false).also { this.binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!

        val params = b.emojiPagerContainer.layoutParams
        // Fixes the pager area at 42% of screen height; for example, 2000 px gives 840.
        params.height = (resources.displayMetrics.heightPixels * 0.42f).toInt()
        b.emojiPagerContainer.layoutParams = params

        recentEmojis = requireContext()
            .getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getString(KEY_RECENTS, "")
            .orEmpty()
            .split(DELIM)
            .filter { it.isNotBlank() }

        categories = buildList {
            // The recents page comes first and is added only when at least one recent emoji
            // exists.
            if (recentEmojis.isNotEmpty()) {
                add(PageSpec(R.drawable.ic_emoji_cat_recent, recentEmojis))
            }
            EmojiCatalog.categories.forEach { category ->
                val icon = when (category.id) {
                    "smileys" -> R.drawable.ic_emoji
                    "gestures" -> R.drawable.ic_emoji_cat_gestures
                    "hearts" -> R.drawable.ic_emoji_cat_hearts
                    "animals" -> R.drawable.ic_emoji_cat_animals
                    "food" -> R.drawable.ic_emoji_cat_food
                    "activities" -> R.drawable.ic_emoji_cat_activities
                    else -> R.drawable.ic_emoji_cat_recent
                }
                add(PageSpec(icon, category.emojis.map { it.value }))
            }
        }

        b.emojiPager.adapter = EmojiPagerAdapter(categories.map { it.emojis }, ::onEmojiPicked)
        tabMediator = TabLayoutMediator(b.emojiTabLayout, b.emojiPager) { tab, position ->
            tab.setIcon(categories[position].iconRes)
        }.apply { attach() }

        searchAdapter = EmojiPickerAdapter(::onEmojiPicked)
        // Uses seven columns, and EmojiSpanSizeLookup decides how many columns each item spans.
        b.searchResults.layoutManager = GridLayoutManager(requireContext(), 7).apply {
            spanSizeLookup = EmojiSpanSizeLookup(this@EmojiPickerSheet)
        }
        b.searchResults.adapter = searchAdapter

        b.searchEt.addTextChangedListener {
            val text = it?.toString()?.trim().orEmpty()
            // Empty or whitespace-only input brings back the category pages.
            if (text.isEmpty()) {
                showSearchResults(false)
                return@addTextChangedListener
            }
            showSearchResults(true)

            val needle = text.lowercase()
            val filtered = EmojiCatalog.categories
                .flatMap { it.emojis }
                .filter { emoji ->
                    emoji.keywords.any { keyword ->
                        keyword.contains(needle, ignoreCase = true)
                    }
                }
                .distinctBy { it.value }
            searchAdapter.setItems(filtered)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sheetMode = ScreenMode.WRAP_CONTENT
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching and clearing the mediator and the binding lets the destroyed views be
        // released.
        tabMediator?.detach()
        tabMediator = null
        binding = null
    }

    data class PageSpec(val iconRes: Int, val emojis: List<String>)
}
