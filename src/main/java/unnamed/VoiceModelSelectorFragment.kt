package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2

/**
 * The voice generator's model picker: one row per model ([items]); a tap hands the row's model id
 * to [onModelSelected] and closes the sheet.
 */
open class VoiceModelSelectorFragment : BaseBottomSheetFragment() {

    var items: List<VoiceModelView> = emptyList()
    var onModelSelected: ((String) -> Unit)? = null

    private val adapter = DelegateAdapter2(
        listOf(
            ModelItemDelegate { model ->
                onModelSelected?.invoke(model.id)
                dismissAllowingStateLoss()
            },
        ),
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@VoiceModelSelectorFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.submitList(items)
    }
}
