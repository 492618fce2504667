package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class SpacerAdapter(modelClass: Class<EditorItem.SpacerItem?>?) :
    DelegateAdapter(modelClass as Class<*>?) {
    override fun bindViewHolder(
        model: Any,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        // The casts only verify the model and holder types, because a spacer has nothing to bind.
        val spacerItem = model as EditorItem.SpacerItem
        val viewHolder = holder as SpacerViewHolder
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.item_form_multi_image_spacer)
        return SpacerViewHolder(view)
    }

    /**
     * A null view throws NullPointerException here rather than creating an empty holder.
     */
    class SpacerViewHolder(view: View?) : RecyclerView.ViewHolder(view!!)
}
