/*
 * A delegate adapter for EditorItem.Spacer rows. Each row is an inflated spacer layout that
 * carries no data, so binding does nothing and only view creation matters.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class SpacerAdapter(modelClass: Class<EditorItem.Spacer>) :
    DelegateAdapter<EditorItem.Spacer, SpacerAdapter.SpacerViewHolder>(modelClass) {
    override fun bindViewHolder(
        model: EditorItem.Spacer,
        holder: SpacerViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        // A spacer has nothing to bind.
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.item_form_multi_image_spacer, parent, false)
        return SpacerViewHolder(view)
    }

    /**
     * A null view makes the !! throw NullPointerException while the holder is being built.
     */
    class SpacerViewHolder(view: View?) : RecyclerView.ViewHolder(view!!)
}
