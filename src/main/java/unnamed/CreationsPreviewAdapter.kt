/*
 * Renders a CreationsWrapper as a titled card that holds its own nested list of creations. Each
 * view holder builds a private CompositeAdapter from four delegates keyed 0 to 3. On bind, the
 * wrapper's items go to that inner adapter through a diff callback tied to the holder. The
 * see-more listener receives taps on the card and on the view-more delegate. The last-creation
 * delegate passes its taps to the creation listener.
 */
package unnamed

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.features.create.presentation.ui.CreateFragment

internal class CreationsPreviewAdapter(
    private val creationListener: CreateFragment.CreationDetailNavigator,
    private val seeMoreListener: CreateFragment.MyCreationsDetailOpener,
) : DelegateAdapter<CreationsWrapper, CreationsPreviewAdapter.CreationsViewHolder>(
    CreationsWrapper::class.java,
) {

    override fun createViewHolder(parent: ViewGroup): CreationsViewHolder {
        return CreationsViewHolder(
            ItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }

    override fun bindViewHolder(
        item: CreationsWrapper,
        viewHolder: CreationsViewHolder,
        payloads: MutableList<Any>
    ) {
        with(viewHolder.binding) {
            titleTv.text = rootView.context.getString(R.string.my_creations_title)
            viewHolder.creationsAdapter.submitList(
                item.items,
                CreationsDiffCallback(viewHolder),
            )
            // The listener is set again on every bind, so a recycled holder carries over no
            // earlier state.
            rootView.setOnClickListener { seeMoreListener.invoke() }
        }
    }

    internal inner class CreationsViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.rootView) {

        /**
         * Being an inner class, the holder reads the outer adapter's listeners, so each holder
         * shares the same callbacks.
         */
        val creationsAdapter = CompositeAdapter<Disposable<*>>(
            SparseArray<DelegateAdapter<*, *>>().also {
                // The placeholder and processing delegates get no listener, so their items react
                // to nothing here.
                it.put(0, RunPlaceholderAdapter(null))
                it.put(1, ProcessingItemDelegate(null))
                it.put(2, LastCreationAdapter(creationListener))
                it.put(3, ViewMoreAdapterDelegate(seeMoreListener))
            }
        )

        init {
            binding.creationsRv.apply {
                adapter = creationsAdapter

                // Attaches the snap helper to the creations list
                androidx.recyclerview.widget.v().a(binding.creationsRv)
                // Turning this off stops the inner list from taking part in its parent's nested
                // scrolling.
                isNestedScrollingEnabled = false
            }
        }
    }
}
