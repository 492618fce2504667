// Written from its caller GenerationSettingsBuilder: the row of the CinematographerCellView (a cinematic mode's camera
// and its lens, focal length and aperture); a tap opens the cinematographer picker (SwitchedAction case 14).
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.extension.loadImage
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** Shows the chosen camera (with its preview) over the other camera settings, in an option cell. */
class CinematographerCellAdapter(
    private val onClick: () -> Unit,
) : DelegateAdapter<CinematographerCellView, CinematographerCellAdapter.ViewHolder>(CinematographerCellView::class.java) {

    class ViewHolder(val binding: GeneratorOptionCellViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(GeneratorOptionCellViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: CinematographerCellView, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        with(holder.binding) {
            // Without a preview the camera icon stands in.
            if (!model.previewUrl.isNullOrEmpty()) optionIconIv.loadImage(model.previewUrl) else optionIconIv.setImageResource(R.drawable.ic_camera_16)
            titleTv.text = model.cameraLabel
            valueTv.text = model.summary
            titleTv.isGone = false
            lockedMask.isGone = true
            root.setOnClickListener { onClick() }
        }
    }
}
