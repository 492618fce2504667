package unnamed

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * Adapter for the horizontal resource list inside a serie.
 */
class ResourceSliderAdapter(
	val serieSource: (SerieResourceView) -> Unit
) : DelegateAdapter<SerieResourcesView, ResourceSliderAdapter.SliderViewHolder>(
	modelClass = SerieResourcesView::class.java
) {

	override fun bindViewHolder(
		item: SerieResourcesView,
		holder: SliderViewHolder,
		payloads: List<DelegateAdapterItem.Payload>
	) {
		// Either cast throws ClassCastException if handed another item or holder type.
		val modelSlider = item as SerieResourcesView
		val holderSlider = holder as SliderViewHolder

		// Horizontal layout manager
		val layoutManager = LinearLayoutManager(
			holderSlider.itemView.context,
			RecyclerView.HORIZONTAL,
			false
		)

		// Adapter for the resources inside this slider
		val serieResourceAdapter = CompositeAdapter(
			SparseArray<DelegateAdapter<*, *>>()
				.apply { put(0, SerieResourceAdapter(serieSource)) }
		)

		// Apply layout manager and adapter to the RecyclerView
		holderSlider.binding.dataListRv.apply {
			this.layoutManager = layoutManager
			adapter = serieResourceAdapter

			// Apply custom decoration for spacing
			val spacingEnd = resources.getInteger(
				R.integer.resource_detail_serie_end_padding
			)
			if (itemDecorationCount == 0) addItemDecoration(EdgeSpacingDecoration(spacingEnd))
		}

		// Submit the serie resources to the adapter
		val sliderResources: MutableList<DelegateAdapterItem> = ArrayList()
		// The elements are copied, so the inner adapter holds its own list rather than
		// modelSlider.resources.
		sliderResources.addAll(modelSlider.resources)

		serieResourceAdapter.submitList(sliderResources)
	}

	override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
		val inflater = LayoutInflater.from(parent.context)

		// attachToParent is false because RecyclerView adds the item view itself.
		return SliderViewHolder(
			binding = SerieResourcesSliderBinding.inflate(
				inflater,
				parent,
				false
			)
		)
	}

	/**
	 * ViewHolder for the horizontal serie resources slider.
	 *
	 * @property binding View binding for the slider layout.
	 */
	inner class SliderViewHolder(
		val binding: SerieResourcesSliderBinding
	) : RecyclerView.ViewHolder(binding.root)
}
