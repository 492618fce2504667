/*
 * Delegate adapter that shows the delete-account row for a DeleteAccountView item and, while that
 * item is enabled, forwards a tap on it to the listener's toInformation.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.profile.presentation.model.DeleteAccountView

class DeleteAccountAdapter(
	val listener: DeleteAccountListener
) : DelegateAdapter<DeleteAccountView, DeleteAccountAdapter.ViewHolder>(
	DeleteAccountView::class.java
) {

	/**
	 * The click listener is replaced on each bind; taps while the item is disabled do nothing.
	 */
	override fun bindViewHolder(
		item: DeleteAccountView,
		holder: ViewHolder,
		payloads: List<DelegateAdapterItem.Payload>
	) { holder.binding.deleteAccountTv.setOnClickListener { if (item.isEnabled) listener.toInformation() } }

	override fun createViewHolder(parent: ViewGroup): ViewHolder {
		// The row is inflated with attachToRoot false because RecyclerView attaches item views
		// itself, then wrapped by DeleteHolder.bind.
		return ViewHolder(
			binding = DeleteHolder.bind(
				LayoutInflater.from(parent.context).inflate(
					R.layout.delete_account_item,
					parent,
					false
				)
			)
		)
	}

	/**
	 * As an inner class, each holder keeps a reference to its adapter instance.
	 */
	inner class ViewHolder(
		val binding: DeleteHolder
	) : RecyclerView.ViewHolder(binding.root)
}
