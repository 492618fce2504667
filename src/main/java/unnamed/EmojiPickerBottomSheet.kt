package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The full reaction picker of the comments screen. A tapped emoji is handed back to the parent as
 * the fragment result "freepik:emoji_picker_result" under [EMOJI_RESULT_KEY]; emojis the comment
 * already carries are left out.
 */
class EmojiPickerBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val excluded = requireArguments().getStringArrayList(ARG_EXCLUDED).orEmpty().toSet()
        val grid = GridLayout(context).apply { columnCount = COLUMNS }
        EmojiReactions.emojis.filterNot { it in excluded }.forEach { emoji ->
            grid.addView(
                TextView(context).apply {
                    text = emoji
                    textSize = 28f
                    val pad = (8 * resources.displayMetrics.density).toInt()
                    setPadding(pad, pad, pad, pad)
                    setOnClickListener { pick(emoji) }
                }
            )
        }
        return ScrollView(context).apply { addView(grid) }
    }

    private fun pick(emoji: String) {
        parentFragmentManager.setFragmentResult(RESULT_REQUEST, bundleOf(EMOJI_RESULT_KEY to emoji))
        dismiss()
    }

    companion object {
        const val EMOJI_RESULT_KEY = "emoji"
        private const val RESULT_REQUEST = "freepik:emoji_picker_result"
        private const val ARG_EXCLUDED = "excluded_emojis"
        private const val ARG_MONTH_UNLOCKED = "month_unlocked"
        private const val COLUMNS = 6
        private const val TAG = "EmojiPickerBottomSheet"

        /** [monthUnlocked] is kept in the arguments; nothing in the picker reads it yet. */
        fun show(fragmentManager: FragmentManager, excludedEmojis: Set<String>, monthUnlocked: Boolean = false) {
            EmojiPickerBottomSheet().apply {
                arguments = bundleOf(ARG_EXCLUDED to ArrayList(excludedEmojis), ARG_MONTH_UNLOCKED to monthUnlocked)
            }.show(fragmentManager, TAG)
        }
    }
}
