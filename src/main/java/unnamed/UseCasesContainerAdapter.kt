package unnamed

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** The create tab's row of AI tools: a title over a horizontal strip of tool names. */
class UseCasesContainerAdapter(
    private val onToolClick: (ToolLaunchRequest) -> Unit,
) : DelegateAdapter<UseCasesContainerAdapter.Section, UseCasesContainerAdapter.SectionHolder>(Section::class.java) {

    /** The row's item: the tools it shows. */
    data class Section(val tools: List<ToolLaunchRequest>) : DelegateAdapterItem {
        override fun id(): Any = "ai_tools"

        override fun content(): Any = tools
    }

    class SectionHolder(val root: LinearLayout, val list: RecyclerView) : RecyclerView.ViewHolder(root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        root.addView(TextView(context).apply { setText(R.string.ai_tools_title) })
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = ToolAdapter(onToolClick)
        }
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return SectionHolder(root, list)
    }

    override fun bindViewHolder(model: Section, holder: SectionHolder, payloads: List<DelegateAdapterItem.Payload>) {
        (holder.list.adapter as ToolAdapter).submitList(model.tools)
    }

    private class ToolAdapter(
        private val onClick: (ToolLaunchRequest) -> Unit,
    ) : ListAdapter<ToolLaunchRequest, RecyclerView.ViewHolder>(ToolDiff) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val padding = (parent.resources.displayMetrics.density * 12).toInt()
            val label = TextView(parent.context).apply { setPadding(padding, padding, padding, padding) }
            return object : RecyclerView.ViewHolder(label) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val tool = getItem(position)
            (holder.itemView as TextView).text = tool.title
            holder.itemView.setOnClickListener { onClick(tool) }
        }
    }

    private object ToolDiff : DiffUtil.ItemCallback<ToolLaunchRequest>() {
        override fun areItemsTheSame(oldItem: ToolLaunchRequest, newItem: ToolLaunchRequest) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ToolLaunchRequest, newItem: ToolLaunchRequest) = oldItem == newItem
    }
}
