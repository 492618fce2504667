/*
 * Shows guide images from form fields in a RecyclerView. isFoViewType claims fields whose type2 is
 * "guide". createViewHolder inflates the guide row and binds its single ShapeableImageView, and
 * bindViewHolder loads the field's image metadata source URI into that view. Items and holders are
 * cast to FormFieldView and the inner ViewHolder without checks.
 */
package unnamed

import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.google.android.material.imageview.ShapeableImageView

class ImageGuideAdapterDelegate(c: Class<*>) : DelegateAdapter(c) {

    @Override
    override fun bindViewHolder(item: Any?, holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        val field = item as FormFieldView
        val h = holder as ViewHolder
        val image = h.binding.image

        val request = ViewCompositionUtils.createImageViewTarget(image)
        val metadata: ImageMetadata? = field.fieldValue.imageMetadata
        // When the field has no image metadata, loadUri receives null.
        request.loadUri(metadata?.sourceUri)
    }

    @Override
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ObjectFactory.inflateView(parent, R.layout.form_field_image_guide_item, parent, false)

        // A missing guideImage view throws with its resource name, so no holder is created.
        val guideImage = ViewBindingUtils.findChildViewById(R.id.guideImage, view) as ShapeableImageView?
        if (guideImage == null) {
            ErrorUtils.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(R.id.guideImage))
        }

        return ViewHolder(LayoutImageBinding(view as ConstraintLayout, guideImage!!))
    }

    @Override
    override fun isFoViewType(image: Any?): Boolean {
        // The item is cast unconditionally, so anything offered to this check must be a
        // FormFieldView.
        return (image as FormFieldView).type2 == "guide"
    }

    inner class ViewHolder(val binding: LayoutImageBinding) : RecyclerView.ViewHolder(binding.root)
}
