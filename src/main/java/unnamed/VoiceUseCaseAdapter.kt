/*
 * Shows each voice use case as a cell with an image, a name and a selection frame, and reports
 * taps to the listener. createViewHolder inflates the item layout and wraps it in a binding;
 * bindViewHolder fills that binding from the cell.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * The constructor parameter named binding is the listener, not a view binding.
 */
class VoiceUseCaseAdapter(val binding: VoiceUseCaseListener) :
	DelegateAdapter<VoiceUseCaseCellView, VoiceUseCaseAdapter.VoiceUseCaseViewHolder>(VoiceUseCaseCellView::class.java) {
	inner class VoiceUseCaseViewHolder(val binding: ItemVoiceUseCaseBinding) :
		RecyclerView.ViewHolder(binding.root)

	override fun bindViewHolder(
		item: VoiceUseCaseCellView,
		holder: VoiceUseCaseViewHolder,
		payloads: List<DelegateAdapterItem.Payload>,
	) {
		item.also {
			holder.binding.apply {
				root.resources.also { resources ->
					var f = ViewCompositionUtils.createImageViewTarget(imageView)
					f.loadUrl(it.useCase.imageUrl)

					labelView.text = it.useCase.name

					// Selected cells get the normal selection stroke; all others get none, which
					// resets a recycled view.
					imageView.strokeWidth = if (it.isSelected) {
						resources.getDimension(R.dimen.frame_selection_stroke_normal)
					} else {
						0.0f
					}

					// The qualified this is needed because the holder's own binding shadows the
					// listener; it here is the cell being bound.
					root.setOnClickListener { _ -> this@VoiceUseCaseAdapter.binding.onUseCaseSelected(it) }
				}
			}
		}
	}

	override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
		var view = ViewInflater.inflateView(
			parent,
			R.layout.item_voice_use_case,
			parent,
			false,
		)
		return VoiceUseCaseViewHolder(
			ItemVoiceUseCaseBinding.bind(view),
		)
	}
}
