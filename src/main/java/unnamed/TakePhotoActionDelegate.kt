package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.button.MaterialButton

/**
 * Shows TakePhotoActionItem rows and passes camera button taps to actions along with the bound
 * item.
 */
class TakePhotoActionDelegate (
    /** Receives the bound item when the camera button is tapped. */
    val actions: (TakePhotoActionItem) -> Unit
): DelegateAdapter<TakePhotoActionItem, TakePhotoActionDelegate.ViewHolder>(  modelClass = TakePhotoActionItem::class.java ) {

    override fun createViewHolder(parent: ViewGroup): TakePhotoActionDelegate.ViewHolder {
        // The binding fails at once, naming the view, if the layout lacks any of the four views;
        // the holder uses only the root and the camera button.
        return ViewHolder(TakePhotoActionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The listener is set again on every bind, so a recycled holder reports its current item.
     * Payloads are ignored.
     */
    override fun bindViewHolder(model: TakePhotoActionItem, viewHolder: TakePhotoActionDelegate.ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        viewHolder.binding.openCameraButton.setOnClickListener {
            actions(model)
        }
    }


    inner class ViewHolder(
        val binding: TakePhotoActionBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
