package unnamed

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.daltarel.freepik.R

/**
 * The effects picker of the image generator's options, as its openers give it (EffectSelectorLauncher,
 * SelectorFragmentHandler cases 10 and 17): "freepik:family", "freepik:mode", the picked effects
 * ("freepik:selected_effect"), the limit ("freepik:max_selection") and, for the camera row only,
 * "freepik:filter_type" "framing". Its page is an [ImageEffectsFragment] of the framing effects, or of
 * every other effect type when no filter is set; the page reports each tap here ([ImageEffectsCallback]).
 * A tap on a picked effect drops it; a new one is added while the selection is under the limit (a limit
 * of 1 replaces the pick), and refused at the limit. Each accepted change is handed to [onSelectionChanged].
 */
class EffectSelectorBottomFragment : BaseBottomSheetFragment(), ImageEffectsCallback {

    var onSelectionChanged: ((List<EffectView>) -> Unit)? = null

    private val selected = ArrayList<ImageEffectItem>()
    private var maxSelection = Int.MAX_VALUE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenMode = ScreenMode.FULL_SCREEN
        val args = requireArguments()
        val source = savedInstanceState ?: args
        val current = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            source.getParcelableArrayList("freepik:selected_effect", EffectView::class.java)
        } else {
            @Suppress("DEPRECATION")
            source.getParcelableArrayList<EffectView>("freepik:selected_effect")
        }
        selected.addAll(current.orEmpty().mapNotNull { it.toImageEffectItem() })
        maxSelection = args.getInt("freepik:max_selection", Int.MAX_VALUE)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList("freepik:selected_effect", ArrayList(selected.map { it.toEffectView() }))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_effect_selector, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val framing = args.getString("freepik:filter_type") == "framing"
        view.findViewById<TextView>(R.id.titleTv).setText(if (framing) R.string.tab_effects_camera else R.string.image_effects)
        if (savedInstanceState == null) {
            // The framing effects alone, or every other effect type (a null filter never lists framing).
            val page = ImageEffectsFragment().apply {
                arguments = bundleOf(
                    "freepik:effect_type" to if (framing) "framing" else null,
                    "freepik:effect_mode" to args.getString("freepik:mode"),
                    "freepik:selected_effect" to ArrayList(selected),
                    "freepik:allowed_types" to if (framing) null else ArrayList(TextToImageRepositoryImpl.EFFECT_TYPES - "framing"),
                )
            }
            childFragmentManager.beginTransaction().replace(R.id.pageContainer, page).commit()
        }
    }

    override fun onEffectSelected(effect: ImageEffectItem, fromUser: Boolean) {
        val index = selected.indexOfFirst { it.id == effect.id }
        when {
            index >= 0 -> selected.removeAt(index)
            maxSelection == 1 -> {
                selected.clear()
                selected.add(effect)
            }
            selected.size < maxSelection -> selected.add(effect)
            // At the limit the pick is refused.
            else -> return
        }
        childFragmentManager.fragments.filterIsInstance<ImageEffectsFragment>().forEach { it.submitEffects(selected.toList()) }
        onSelectionChanged?.invoke(selected.map { it.toEffectView() })
    }

    // The page has no search field and no upscaler here.
    override fun onFilterSearchUsed(query: String) = Unit

    override fun onUpscalerClick() = Unit
}

/** A picked effect as the options keep it: its category ("framing" for the camera row) is the effect's key. */
fun ImageEffectItem.toEffectView(): EffectView = EffectView(
    id = id.toString(), category = key.orEmpty(), name = name, label = tag ?: name, type = type.orEmpty(),
    url = imageUrl, premium = needPayment,
)

/** An effect of the options as the effects pages list it (their ids are numeric); null for another id. */
fun EffectView.toImageEffectItem(): ImageEffectItem? = id.toLongOrNull()?.let {
    ImageEffectItem(id = it, name = name, type = type, key = category, tag = label, imageUrl = url, needPayment = premium, isSelected = true)
}
