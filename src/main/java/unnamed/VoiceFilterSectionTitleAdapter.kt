/*
 * Delegate adapter for section-title rows of a voice filter list: createViewHolder inflates
 * item_voice_filter_section_title, whose root must be a TextView, and wraps it in a binding held
 * by SectionTitleViewHolder; bindViewHolder writes the SectionTitle's title into that view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

public class VoiceFilterSectionTitleAdapter(
    viewType: Class<*>,
) : DelegateAdapter(viewType) {
    /**
     * The casts require that this delegate gets only SectionTitle items and holders it created;
     * anything else throws ClassCastException.
     */
    override fun bindViewHolder(
        item: Any,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        (holder as VoiceFilterSectionTitleAdapter.SectionTitleViewHolder)
            .binding.title
            .text = (item as VoiceFilterListItem.SectionTitle).title
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(
                parent.context
            ).inflate(R.layout.item_voice_filter_section_title, parent, false)
            ?: throw NullPointerException("rootView")
        val textView = view as TextView
        return SectionTitleViewHolder(
            VoiceFilterSectionTitleBinding(textView, textView),
        )
    }

    public inner class SectionTitleViewHolder(
        public val binding: VoiceFilterSectionTitleBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
