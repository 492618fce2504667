package unnamed

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.daltarel.freepik.R
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup

/**
 * Options sheet of the image generator. The current options arrive under "freepik:options"; each
 * change is handed back at once through [onOptionsSelected].
 */
class ImageGenerationOptionsModalBottomFragment : BottomSheetDialogFragment() {

    var onOptionsSelected: ((ImageGeneratorViewModel.Options) -> Unit)? = null

    private val options: ImageGeneratorViewModel.Options
        get() = requireArguments().let {
            if (Build.VERSION.SDK_INT >= 33) it.getParcelable("freepik:options", ImageGeneratorViewModel.Options::class.java)
            else @Suppress("DEPRECATION") it.getParcelable("freepik:options")
        } ?: ImageGeneratorViewModel.Options()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val title = TextView(context).apply { setText(R.string.images) }
        val group = MaterialButtonToggleGroup(context).apply { isSingleSelection = true; isSelectionRequired = true }
        for (count in 1..MAX_IMAGES) {
            group.addView(MaterialButton(context, null, com.google.android.material.R.attr.materialButtonOutlinedStyle).apply {
                id = View.generateViewId()
                text = count.toString()
                tag = count
            })
        }
        group.check(group.getChildAt(options.numImages.coerceIn(1, MAX_IMAGES) - 1).id)
        group.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                val count = group.findViewById<View>(checkedId).tag as Int
                val selected = options.copy(numImages = count)
                arguments = Bundle(requireArguments()).apply { putParcelable("freepik:options", selected) }
                onOptionsSelected?.invoke(selected)
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(title)
            addView(group)
        }
    }

    private companion object {
        const val MAX_IMAGES = 4
    }
}
