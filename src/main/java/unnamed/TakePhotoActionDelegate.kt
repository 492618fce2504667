package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.button.MaterialButton

/**
 * Shows TakePhotoActionItem rows and passes camera button taps to actions along with the bound
 * item.
 */
class TakePhotoActionDelegate (
    val actions: TakePhotoActionListener
): DelegateAdapter<TakePhotoActionItem, TakePhotoActionDelegate.ViewHolder>(  modelClass = TakePhotoActionItem::class.java ) {

    override fun createViewHolder(parent: ViewGroup): TakePhotoActionDelegate.ViewHolder {
        val view = inflateView(parent, R.layout.take_photo_action, parent, false)
        val openCameraButton = findChildViewById(R.id.openCameraButton, view) as MaterialButton?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.openCameraButton)
            )
        // These results are thrown away. The lookups only make creation fail at once if the layout
        // lacks these views.
        findChildViewById(R.id.subTitleTakePhotoTv, view) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.subTitleTakePhotoTv)
            )
        findChildViewById(R.id.takePhotoIv, view) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.takePhotoIv)
            )
        findChildViewById(R.id.titleTakePhotoTv, view) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.titleTakePhotoTv)
            )
        // The holder keeps only the root and the camera button.
        return ViewHolder(UserCreditsViews(view as ConstraintLayout, openCameraButton))
    }

    /**
     * The listener is set again on every bind, so a recycled holder reports its current item.
     * Payloads are ignored.
     */
    override fun bindViewHolder(model: TakePhotoActionItem, viewHolder: TakePhotoActionDelegate.ViewHolder, payloads: List<Any?>) {
        (viewHolder.binding.openCameraButton as MaterialButton).setOnClickListener {
            actions.cameraPhotoAction(model)
        }
    }


    inner class ViewHolder(
        val binding: UserCreditsViews
    ) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)
}
