/*
 * Shows, in a bottom sheet, a prompt text with a copy button, a creation time and a row of
 * metadata chips. onCreateView inflates the layout, checks that each required view is present and
 * keeps the views in binding. onViewCreated then reads the prompt, the raw creation time and the
 * chip labels from the fragment arguments and fills those views. binding is only set between
 * onCreateView and onDestroyView, which clears it.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.format.DateUtils
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.daltarel.freepik.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.ChipGroup
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

class CreationInfoFragment : BaseBottomSheetDialogFragment() {

    /**
     * Non-null only while the view exists, so code that runs after onDestroyView must not
     * dereference it.
     */
    var binding: FragmentCreationInfoBinding? = null
    /**
     * Backs sheetMode and defaults to CUSTOM until a caller assigns another mode.
     */
    var source: ScreenMode = ScreenMode.CUSTOM
    override var sheetMode: ScreenMode
        get() = source
        set(mode) { source = mode }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false so the container only supplies layout params, and the dialog
        // attaches the view.
        val rootView = inflater.inflate(R.layout.fragment_creation_info, container, false)
        // Each required view is looked up this way, and a missing one fails fast with a
        // NullPointerException naming its resource id.
        val copyBtn = rootView.findViewById<MaterialButton>(R.id.copyPromptBtn)
        ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(R.id.copyPromptBtn)
        )
        
        val createdTv = rootView.findViewById<TextView>(R.id.createdValueTv)
        ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(R.id.createdValueTv)
        )
        
        // infoTitleTv is only checked for presence here and is looked up again when the binding is
        // built.
        rootView.findViewById<TextView>(R.id.infoTitleTv)
        ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(R.id.infoTitleTv)
        )
        
        val chipGroup = rootView.findViewById<ChipGroup>(R.id.metadataChipGroup)
        ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(R.id.metadataChipGroup)
        )
        
        val promptTv = rootView.findViewById<TextView>(R.id.promptTv)
        ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(R.id.promptTv)
        )
        
        // The cast needs the layout root to be a LinearLayout, or it throws ClassCastException.
        binding = FragmentCreationInfoBinding(
            rootView as LinearLayout, copyBtn, createdTv, rootView.findViewById(R.id.infoTitleTv), chipGroup, promptTv
        )
        
        return rootView
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment stops holding view references once the view is torn
        // down.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the sheet was shown without an arguments bundle.
        val args = requireArguments()
        // A missing prompt, creation time or chip list falls back to empty, so the views still
        // fill without crashing.
        val promptText = args.getString("freepik:info_prompt") ?: ""
        val createdAtRaw = args.getString("freepik:info_created") ?: ""
        val chips = args.getStringArrayList("freepik:info_chips") ?: emptyList()
        
        // onViewCreated only runs after onCreateView has set binding, which keeps the non-null
        // assertion from failing.
        binding!!.let { b ->
            // Prompt
            val promptView = b.promptTv as TextView
            promptView.text = promptText
            // Lets a prompt longer than the view's height scroll inside the TextView.
            promptView.movementMethod = ScrollingMovementMethod()
            (b.copyPromptBtn as MaterialButton).setOnClickListener { copyToClipboard(promptText) }
            
            // Created timestamp
            (b.createdValueTv as TextView).text = if (createdAtRaw.isNotEmpty()) {
                // A string that is not an ISO-8601 instant yields null and the raw string is
                // shown. An empty string shows nothing.
                runCatching { Instant.parse(createdAtRaw) }
                    .getOrNull()
                    ?.let { instant ->
                        val formatted = DATE_FORMATTER
                            .withLocale(Locale.getDefault())
                            .format(instant.atZone(ZoneId.systemDefault()))
                        // At minute resolution, for example "5 minutes ago", and joined with the
                        // formatted local date by a middle dot.
                        val relative = DateUtils.getRelativeTimeSpanString(
                            instant.toEpochMilli(),
                            System.currentTimeMillis(),
                            DateUtils.MINUTE_IN_MILLIS
                        )
                        "$relative · $formatted"
                    } ?: createdAtRaw
            } else ""
            
            // Chips
            val inflater = LayoutInflater.from(requireContext())
            val chipGroup = b.metadataChipGroup as ChipGroup
            // Cleared first so the chips are not duplicated if this runs again on the same group.
            chipGroup.removeAllViews()
            chips.forEach { label ->
                val chip = inflater.inflate(
                    R.layout.metadata_tag_item, chipGroup, false
                ) as TextView
                // Each label, duplicates included, gets its own chip inflated from
                // metadata_tag_item.
                chip.text = label
                chipGroup.addView(chip)
            }
            // With no labels the group is hidden, so it takes up no space.
            chipGroup.isVisible = chips.isNotEmpty()
        }
    }
    
    /** Puts the prompt on the clipboard as plain text. */
    private fun copyToClipboard(text: String) {
        // Uses the system clipboard of the current context, and requireContext throws if the
        // fragment is detached.
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    companion object {
        /**
         * Day without padding, abbreviated month, four-digit year, a literal "at", then 24-hour
         * time. The locale and zone are applied where it is used.
         */
        val DATE_FORMATTER = 
            DateTimeFormatter.ofPattern("d MMM yyyy 'at' HH:mm")
    }
}
