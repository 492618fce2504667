/*
 * Routes a value to one of several UI reactions on the PopupOwner fragment, chosen by lambdaId:
 * ids 0 to 7 each have their own branch, and any other id opens subscriptions. Branches 1, 2 and
 * the default act only on true, and 2 and the default then set their ui state field back to null.
 * Each branch casts value to the type it expects, so pairing an id with the wrong value type
 * throws a ClassCastException.
 */
package unnamed

import android.widget.TextView
import android.widget.ImageView
import android.view.LayoutInflater
import android.os.Bundle
import androidx.core.view.isVisible
import com.daltarel.freepik.R
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsActivity
import kotlinx.coroutines.flow.update

class EditChatFragmentLambda(
    private val fragment: PopupOwner,
    private val lambdaId: Byte
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (lambdaId.toInt()) {
            // Id 0 enables or disables the whole binding root with the Boolean value.
            0 -> fragment.binding.root.isEnabled = value as Boolean

            // Id 1: on true, shows a video confirmation dialog for a count of 1 whose accept
            // listener calls onVideoModificationAccepted; false does nothing.
            1 -> if (value as Boolean) {
                val state = fragment.videoEditChatState
                val title = fragment.getString(R.string.video_modification_title)
                val subtitle = fragment.getString(R.string.video_modification_subtitle)
                val onAccept = { fragment.onVideoModificationAccepted() }
                val fragmentManager = state.fragmentManager
                val dialog = MediaConfirmationDialog.newInstance(
                    title = title,
                    mediaType = MediaType.Video,
                    count = 1,
                    subtitle = subtitle
                )
                dialog.onAcceptListener = { onAccept() }
                dialog.show(fragmentManager, dialog.tag)
            }

            2 -> if (value as Boolean) {
                // An empty resolution list is treated like a missing one, so no selector opens,
                // yet the flag below is still cleared.
                val items = fragment.viewModel.uiState.value.videoSettings?.resolutions
                    ?.takeIf { it.isNotEmpty() }

                if (items != null) {
                    val selectedResId = fragment.viewModel.uiState.value.selectedResolution
                    // Copies each item with selected set true only when its id equals the
                    // currently selected resolution's id.
                    val submitList = items.map { it.copy(selected = it.id == selectedResId?.id) }
                    VideoEditResolutionSelectorFragment().apply {
                        arguments = Bundle().apply {
                            putParcelableArrayList(
                                "arg_resolutions", ArrayList(submitList)
                            )
                        }
                        viewModelOwner = fragment
                        show(fragment.childFragmentManager, "VideoEditResolutionSelectorFragment")
                    }
                }
                // Runs whether or not the selector was shown, clearing the showResolutionSelector
                // request.
                fragment.viewModel.uiStateFlow.update { it.copy(showResolutionSelector = null) }
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val items = value as List<CreditInfo>?

                if (items != null) {
                    // Id 3: a null list leaves the existing rows untouched; any non-null list,
                    // even an empty one, first clears the container and then adds one row per
                    // item.
                    fragment.binding.referencesContainer.removeAllViews()

                    // Rows are inflated with attachToRoot false so they take the container's
                    // layout params, and each is added explicitly at the end of its iteration.
                    items.forEachIndexed { index, item ->
                        val rowView = LayoutInflater.from(fragment.requireContext())
                            .inflate(
                                R.layout.tti_resume_option_item_view,
                                fragment.binding.referencesContainer,
                                false
                            )

                        val separator = rowView.findViewById<ImageView>(R.id.separatorIv)
                        val iconView = rowView.findViewById<ImageView>(R.id.iconIv)
                        val titleView = rowView.findViewById<TextView>(R.id.titleTv)
                        titleView.text = item.title

                        if (item.icon != null) {
                            iconView.setImageResource(item.icon)
                            iconView.isVisible = true

                        } else {
                            iconView.isVisible = false
                        }

                        // A tint resource, when present, is resolved to a color and applied to
                        // both icon and title; without it the row keeps its layout colors.
                        val tintInt =
                            item.tint?.let { fragment.requireContext().getColor(it) }

                        if (tintInt != null) {
                            iconView.setColorFilter(tintInt)
                            titleView.setTextColor(tintInt)
                        }
                        // The first row hides its separator, so separators fall only between rows:
                        // with three items, indices 1 and 2 show it.
                        separator.isVisible = index != 0
                        fragment.binding.referencesContainer.addView(rowView)
                    }
                }
            }

            // Id 4 hides the generate button through setInvisibleIf when value is true.
            4 -> fragment.binding.generateButton.setInvisibleIf(value as Boolean)

            5 -> {
                @Suppress("UNCHECKED_CAST")
                fragment.adapter.submitList(value as List<AdapterItem>)
            }

            // Id 6 reacts only to false: it clears focus from the reference field if the binding
            // still exists, then returns to NORMAL mode.
            6 -> if (!(value as Boolean)) {
                fragment._binding?.referenceEditText?.clearFocus()
                fragment.setMode(PopupOwner.Mode.NORMAL)
            }

            7 -> {
                val query = value as String
                // Id 7 filters only while the popup is showing; an empty query keeps every image,
                // otherwise the result of yhb.b0 on the label and "@" must start with the query,
                // ignoring case.
                if (fragment.popupWindow?.isShowing == true) {
                    val allImages = fragment.viewModel.uiState.value.referenceImages
                    val filtered = if (query.isEmpty()) allImages
                    else allImages.filter { item ->
                        yhb.b0(item.label, "@").startsWith(query, ignoreCase = true)
                    }
                    fragment.referenceAdapter?.apply {
                        items = filtered
                        // The adapter's items are replaced whole, so every row is redrawn.
                        notifyDataSetChanged()
                    }
                }
            }

            else -> if (value as Boolean) {
                // Default branch: on true, starts SubscriptionsActivity from the edit chat state's
                // context and clears openSubscriptions.
                val state = fragment.editChatState
                val context = state.context
                context.startActivity(SubscriptionsActivity.callingIntent(context))
                fragment.viewModel.uiStateFlow.update { it.copy(openSubscriptions = null) }
            }
        }
    }
}
